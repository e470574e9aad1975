/*
 * Groups the fee lines of one option; each ConvenienceFeeCharge pairs a base fee with its tax as
 * doubles, fixed at construction since it has no setters.
 */
package com.payu.base.models;

import java.util.ArrayList;

/** The convenience fees that an option carries, each with its tax. */
public class FeeCombinations {
    public static class ConvenienceFeeCharge {
        private double baseFee;
        private double taxAmount;

        public ConvenienceFeeCharge(double baseFee, double taxAmount) {
            this.baseFee = baseFee;
            this.taxAmount = taxAmount;
        }

        public double getBaseFee() { return baseFee; }
        public double getTaxAmount() { return taxAmount; }
    }

    /**
     * Starts empty rather than null, and the getter hands out the list itself, so callers add
     * charges to it directly.
     */
    private ArrayList<ConvenienceFeeCharge> convenienceFeeCharges = new ArrayList<>();

    public ArrayList<ConvenienceFeeCharge> getConvenienceFeeCharges() { return convenienceFeeCharges; }
}
