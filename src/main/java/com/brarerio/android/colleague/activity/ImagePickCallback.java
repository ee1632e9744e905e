/*
 * Receives the images chosen through ImagePickHelper, as a vector of URI strings.
 */
package com.brarerio.android.colleague.activity;

import java.util.Vector;

public interface ImagePickCallback {
    void onImagesSelected(Vector<String> images);
}
