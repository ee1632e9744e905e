package com.brarerio.android.colleague.util;

public class DialogUtil {
}
