// Stand-in for play-services-wallet's com.google.android.gms.wallet.LoyaltyWalletObject (not served
// here): the loyalty card the app saves to the wallet, with the fields it sets.
package com.google.android.gms.wallet;

/**
 * Unlike the real class, this one has no public getters, so its fields can be read only through
 * toString.
 */
public final class LoyaltyWalletObject {
    String classId;
    String id;
    int state;
    String barcodeType;
    String barcodeValue;
    String issuerName;
    String programName;

    LoyaltyWalletObject() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "LoyaltyWalletObject{classId=" + classId + ", id=" + id + ", state=" + state
                + ", barcodeType=" + barcodeType + ", barcodeValue=" + barcodeValue
                + ", issuerName=" + issuerName + ", programName=" + programName + "}";
    }

    public static final class Builder {
        private final LoyaltyWalletObject object = new LoyaltyWalletObject();

        public Builder setClassId(String classId) {
            object.classId = classId;
            return this;
        }

        public Builder setId(String id) {
            object.id = id;
            return this;
        }

        public Builder setState(int state) {
            object.state = state;
            return this;
        }

        public Builder setBarcodeType(String barcodeType) {
            object.barcodeType = barcodeType;
            return this;
        }

        public Builder setBarcodeValue(String barcodeValue) {
            object.barcodeValue = barcodeValue;
            return this;
        }

        public Builder setIssuerName(String issuerName) {
            object.issuerName = issuerName;
            return this;
        }

        public Builder setProgramName(String programName) {
            object.programName = programName;
            return this;
        }

        public LoyaltyWalletObject build() {
            return object;
        }
    }
}
