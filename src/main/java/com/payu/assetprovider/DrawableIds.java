/*
 * Holds one public static int per drawable, each set to the same-named R.drawable id by the
 * class's static initializer. The JVM runs that initializer once, going down the fields in order,
 * on the first read or write of any field. The class is abstract and declares no methods, so it
 * can't be instantiated directly, and callers read the ids as static members. Because the fields
 * are not final, an assignment to one replaces that id for every later reader in the process,
 * while the R.drawable value stays as it was.
 */
package com.payu.assetprovider;

/**
 * The asset provider's drawable resource ids (payment-method logos and the placeholder), copied
 * from R.drawable when this class is first initialized, as com.payu.commonui.ResourceLayoutIds does
 * for layouts.
 */
public abstract class DrawableIds {
    /**
     * Fields are sorted by name in ASCII order, with an underscore coming before any letter
     * (payu_au_bank before payu_aud, payu_yes_bank before payu_yespay). A new drawable keeps this
     * order by going in at its sorted place under its exact resource name; a name with no
     * R.drawable entry fails to compile.
     */
    public static int payu_aditya_birla_payments = R.drawable.payu_aditya_birla_payments;

    /**
     * Each initializer reads only R.drawable and never another field of this class, so the order
     * in which they run doesn't change any value.
     */
    public static int payu_aed = R.drawable.payu_aed;

    public static int payu_airtel = R.drawable.payu_airtel;

    public static int payu_allahabadbank = R.drawable.payu_allahabadbank;

    public static int payu_amazon = R.drawable.payu_amazon;

    public static int payu_amex = R.drawable.payu_amex;

    public static int payu_andhrabank = R.drawable.payu_andhrabank;

    public static int payu_au_bank = R.drawable.payu_au_bank;

    public static int payu_aud = R.drawable.payu_aud;

    public static int payu_axisbank = R.drawable.payu_axisbank;

    public static int payu_bandhan_bank = R.drawable.payu_bandhan_bank;

    public static int payu_bank_of_baroda = R.drawable.payu_bank_of_baroda;

    public static int payu_bank_of_india = R.drawable.payu_bank_of_india;

    public static int payu_bank_of_maharastra = R.drawable.payu_bank_of_maharastra;

    public static int payu_bankofbahrainkuwait = R.drawable.payu_bankofbahrainkuwait;

    public static int payu_bdt = R.drawable.payu_bdt;

    public static int payu_bhd = R.drawable.payu_bhd;

    public static int payu_bkash = R.drawable.payu_bkash;

    public static int payu_cad = R.drawable.payu_cad;

    public static int payu_canara_bank = R.drawable.payu_canara_bank;

    public static int payu_catholic_syrianbank = R.drawable.payu_catholic_syrianbank;

    public static int payu_central_bank_of_india = R.drawable.payu_central_bank_of_india;

    public static int payu_chf = R.drawable.payu_chf;

    public static int payu_citi = R.drawable.payu_citi;

    public static int payu_city_union_bank = R.drawable.payu_city_union_bank;

    public static int payu_cny = R.drawable.payu_cny;

    public static int payu_corporation_bank = R.drawable.payu_corporation_bank;

    public static int payu_cosmos_bank = R.drawable.payu_cosmos_bank;

    public static int payu_dbs_bank = R.drawable.payu_dbs_bank;

    public static int payu_dcb = R.drawable.payu_dcb;

    public static int payu_dena_bank = R.drawable.payu_dena_bank;

    public static int payu_deutsche_bank = R.drawable.payu_deutsche_bank;

    public static int payu_dhanlaxmi_bank = R.drawable.payu_dhanlaxmi_bank;

    public static int payu_dinersclub = R.drawable.payu_dinersclub;

    public static int payu_discover = R.drawable.payu_discover;

    public static int payu_dkk = R.drawable.payu_dkk;

    public static int payu_done_card = R.drawable.payu_done_card;

    /**
     * The three payu_emi_ fields sort together by their shared prefix. The prefix is part of the
     * resource name, so each field must keep it to match its R.drawable entry.
     */
    public static int payu_emi_bajaj_finserv = R.drawable.payu_emi_bajaj_finserv;

    public static int payu_emi_lazy_pay = R.drawable.payu_emi_lazy_pay;

    public static int payu_emi_zest_money = R.drawable.payu_emi_zest_money;

    public static int payu_equitas_bank = R.drawable.payu_equitas_bank;

    public static int payu_eur = R.drawable.payu_eur;

    public static int payu_federal_bank = R.drawable.payu_federal_bank;

    public static int payu_freecharge = R.drawable.payu_freecharge;

    public static int payu_gbp = R.drawable.payu_gbp;

    public static int payu_google_pay = R.drawable.payu_google_pay;

    public static int payu_hdfc_bank = R.drawable.payu_hdfc_bank;

    public static int payu_hkd = R.drawable.payu_hkd;

    public static int payu_hsbc = R.drawable.payu_hsbc;

    public static int payu_icash = R.drawable.payu_icash;

    public static int payu_icici_bank = R.drawable.payu_icici_bank;

    public static int payu_idbi = R.drawable.payu_idbi;

    public static int payu_idfc_bank = R.drawable.payu_idfc_bank;

    public static int payu_indian_bank = R.drawable.payu_indian_bank;

    public static int payu_indian_overseas_bank = R.drawable.payu_indian_overseas_bank;

    public static int payu_indus_ind_bank = R.drawable.payu_indus_ind_bank;

    public static int payu_ing_vysya_bank = R.drawable.payu_ing_vysya_bank;

    public static int payu_inr = R.drawable.payu_inr;

    public static int payu_itzcash = R.drawable.payu_itzcash;

    public static int payu_j_k_bank = R.drawable.payu_j_k_bank;

    public static int payu_jana_bank = R.drawable.payu_jana_bank;

    public static int payu_janata_sahakari_bank_pune = R.drawable.payu_janata_sahakari_bank_pune;

    public static int payu_jcb = R.drawable.payu_jcb;

    public static int payu_jio_money = R.drawable.payu_jio_money;

    public static int payu_jpy = R.drawable.payu_jpy;

    public static int payu_karnataka_bank = R.drawable.payu_karnataka_bank;

    public static int payu_karur_vysya_bank = R.drawable.payu_karur_vysya_bank;

    public static int payu_kes = R.drawable.payu_kes;

    public static int payu_kotak = R.drawable.payu_kotak;

    public static int payu_kwd = R.drawable.payu_kwd;

    public static int payu_laxmi_vilas_bank = R.drawable.payu_laxmi_vilas_bank;

    public static int payu_lkr = R.drawable.payu_lkr;

    public static int payu_maestro = R.drawable.payu_maestro;

    public static int payu_master_card = R.drawable.payu_master_card;

    public static int payu_mur = R.drawable.payu_mur;

    public static int payu_myr = R.drawable.payu_myr;

    public static int payu_nok = R.drawable.payu_nok;

    public static int payu_npr = R.drawable.payu_npr;

    public static int payu_nzd = R.drawable.payu_nzd;

    public static int payu_ola_money = R.drawable.payu_ola_money;

    public static int payu_omr = R.drawable.payu_omr;

    public static int payu_one_card = R.drawable.payu_one_card;

    public static int payu_oriental_bank_of_commerce = R.drawable.payu_oriental_bank_of_commerce;

    public static int payu_oxigen = R.drawable.payu_oxigen;

    public static int payu_paycash = R.drawable.payu_paycash;

    public static int payu_paytm = R.drawable.payu_paytm;

    public static int payu_payzapp = R.drawable.payu_payzapp;

    public static int payu_phonepe = R.drawable.payu_phonepe;

    /**
     * This class has no lookup or fallback of its own; it only stores this id, just as it does
     * every other field.
     */
    public static int payu_placeholder = R.drawable.payu_placeholder;

    public static int payu_pluxee = R.drawable.payu_pluxee;

    public static int payu_punjab_maharashtra_co_operative_bank_limited = R.drawable.payu_punjab_maharashtra_co_operative_bank_limited;

    public static int payu_punjab_national_bank = R.drawable.payu_punjab_national_bank;

    public static int payu_punjab_sind_bank = R.drawable.payu_punjab_sind_bank;

    public static int payu_qar = R.drawable.payu_qar;

    public static int payu_rbl = R.drawable.payu_rbl;

    public static int payu_rewards_twid = R.drawable.payu_rewards_twid;

    public static int payu_royal_bank_of_scotland = R.drawable.payu_royal_bank_of_scotland;

    public static int payu_rupay = R.drawable.payu_rupay;

    public static int payu_sar = R.drawable.payu_sar;

    public static int payu_saraswat_bank = R.drawable.payu_saraswat_bank;

    public static int payu_sek = R.drawable.payu_sek;

    public static int payu_sgd = R.drawable.payu_sgd;

    public static int payu_shamrao_vithal = R.drawable.payu_shamrao_vithal;

    public static int payu_simpl = R.drawable.payu_simpl;

    public static int payu_sodexo = R.drawable.payu_sodexo;

    public static int payu_south_india_bank = R.drawable.payu_south_india_bank;

    public static int payu_standard_chartered_bank = R.drawable.payu_standard_chartered_bank;

    public static int payu_state_bank_of_india_corporate = R.drawable.payu_state_bank_of_india_corporate;

    public static int payu_syndicate_bank = R.drawable.payu_syndicate_bank;

    public static int payu_tamilnad_mercantile_bank = R.drawable.payu_tamilnad_mercantile_bank;

    public static int payu_thb = R.drawable.payu_thb;

    public static int payu_the_bharat_co_op_bank_ltd = R.drawable.payu_the_bharat_co_op_bank_ltd;

    public static int payu_the_nainital_bank = R.drawable.payu_the_nainital_bank;

    public static int payu_uco_bank = R.drawable.payu_uco_bank;

    public static int payu_ujjivan_bank = R.drawable.payu_ujjivan_bank;

    public static int payu_union_bankof_india = R.drawable.payu_union_bankof_india;

    public static int payu_united_bank_of_india = R.drawable.payu_united_bank_of_india;

    public static int payu_usd = R.drawable.payu_usd;

    public static int payu_vijaya_bank = R.drawable.payu_vijaya_bank;

    public static int payu_visa = R.drawable.payu_visa;

    public static int payu_yes_bank = R.drawable.payu_yes_bank;

    public static int payu_yespay = R.drawable.payu_yespay;

    /**
     * This is the last initializer to run. Once it finishes, class initialization is complete and
     * every field holds its R.drawable id, unless code has since assigned to one.
     */
    public static int payu_zar = R.drawable.payu_zar;
}
