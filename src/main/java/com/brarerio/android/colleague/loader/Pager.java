package com.brarerio.android.colleague.loader;

/**
 * Server paging state; the defaults apply until a response supplies real values.
 */
public class Pager {
    public int totalPages = 99;
    public int currentPage = 1;
    public int pageSize = 0;
    public int startRow = 0;
    public int totalRows = 0;
    /** Server time of the page ("posttime"), kept as the list's refresh marker. */
    public String posttime;
}
