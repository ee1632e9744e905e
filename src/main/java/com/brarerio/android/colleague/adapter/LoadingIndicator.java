/*
 * Contract for hiding a loading display, with one method.
 */
package com.brarerio.android.colleague.adapter;

public interface LoadingIndicator {

    void dismissLoading();

}
