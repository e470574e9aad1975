package com.payu.base.models;

/** A bank account of the user's (TPV), with its beneficiary details. */
public class UserAccountInfo {
    private AccountDetails accountDetails;

    public AccountDetails getAccountDetails() { return accountDetails; }
    public void setAccountDetails(AccountDetails accountDetails) { this.accountDetails = accountDetails; }

    /** The beneficiary's account number and IFSC. */
    public static class AccountDetails {
        private String beneficiaryAccountNumber;
        private String beneficiaryIfsc;

        public String getBeneficiaryAccountNumber() { return beneficiaryAccountNumber; }
        public void setBeneficiaryAccountNumber(String number) { beneficiaryAccountNumber = number; }
        public String getBeneficiaryIfsc() { return beneficiaryIfsc; }
        public void setBeneficiaryIfsc(String ifsc) { beneficiaryIfsc = ifsc; }
    }
}
