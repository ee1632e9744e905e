/*
 * Interface with no methods, so implementing it adds no behaviour to a type.
 */
package com.brarerio.android.colleague.callback;

public interface Marker2 {
}
