package com.dalleren.kkvpd;

public final class R {

    public static final class raw {
        private raw() {
        }

        public static int android_junk_code_keep = 0x7f120000;
    }

}
