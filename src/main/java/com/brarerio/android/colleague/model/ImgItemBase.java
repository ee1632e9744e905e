package com.brarerio.android.colleague.model;

/**
 * Base of the legacy list items that show a picture; it adds no members.
 */
public class ImgItemBase extends ItemBase {
}
