package com.brarerio.android.colleague;

public final class R {

    public R() {
    }
}
