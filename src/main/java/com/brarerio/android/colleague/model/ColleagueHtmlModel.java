/*
 * Extends JSONModel with three int counters, a contenturl and a newid, each behind a plain getter
 * and setter that stores what it is given.
 */
package com.brarerio.android.colleague.model;

public class ColleagueHtmlModel extends JSONModel
{
    /**
     * praisecnt : 0
     * contenturl : http://127.0.0.1/
     * repostcnt : 0
     * newid : 366abb6d8a0d4bc4bca7c60aa579bca4
     * commentcnt : 0
     */
    private int praisecnt;
    /**
     * contenturl is stored as given; the sample above shows a full URL, but nothing here checks
     * it.
     */
    private String contenturl;
    /**
     * The int counters read 0 until set, and the setters accept any int, negatives included,
     * without clamping.
     */
    private int repostcnt;
    private String newid;
    private int commentcnt;
    
    public int getPraisecnt()
    {
        return praisecnt;
    }
    
    public void setPraisecnt(int praisecnt)
    {
        this.praisecnt = praisecnt;
    }
    
    public String getContenturl()
    {
        return contenturl;
    }
    
    public void setContenturl(String contenturl)
    {
        this.contenturl = contenturl;
    }
    
    public int getRepostcnt()
    {
        return repostcnt;
    }
    
    public void setRepostcnt(int repostcnt)
    {
        this.repostcnt = repostcnt;
    }
    
    public String getNewid()
    {
        return newid;
    }
    
    public void setNewid(String newid)
    {
        this.newid = newid;
    }
    
    public int getCommentcnt()
    {
        return commentcnt;
    }
    
    public void setCommentcnt(int commentcnt)
    {
        this.commentcnt = commentcnt;
    }
}
