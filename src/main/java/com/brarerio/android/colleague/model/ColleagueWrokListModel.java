/*
 * Models one shared post in a feed list: author name and avatar, content text, title, link and
 * images, and its comment, view, like and repost counts. It extends JSONModel. The four counters
 * are ints and read as 0 when unset, while the text fields stay null. Accessors copy values in and
 * out without checks.
 */
package com.brarerio.android.colleague.model;

/**
 * 分享
 */
public class ColleagueWrokListModel extends JSONModel {
	/**
	 * commentcnt, counthit, praisecnt and repostcnt are primitive ints. Their setters accept
	 * negatives, and adding one at Integer.MAX_VALUE (2147483647) wraps to -2147483648 rather than
	 * failing.
	 */
	private int commentcnt;  //  评论总数
	private String contentpicdescrip;      // 图片描述
	private String contentpicurl;    //图片链接
	private String contenttext;   //文章内容
	private String contenturl;   //链接
	private int counthit;  //浏览量
	private String counttype;  //  统计方式
	private String createdate;   //创建时间
	private String distype;
	private String name;  // 用户名字
	private String napicurl;  //用户头像
	private String newid;
	/**
	 * Separate from contentpicurl; neither setter touches the other field.
	 */
	private String picurl;   //图片链接
	/**
	 * An int here, whereas CommentBean keeps its praisecnt as a String. Values moving between the
	 * two classes need Integer.parseInt one way and String.valueOf the other.
	 */
	private int praisecnt;    // 点赞数
	private int repostcnt;   // 转发数
	private String title;    // 文章标题
	private String userid;

	public int getCommentcnt() {
		return commentcnt;
	}

	public void setCommentcnt(int commentcnt) {
		this.commentcnt = commentcnt;
	}

	public String getContentpicdescrip() {
		return contentpicdescrip;
	}

	public void setContentpicdescrip(String contentpicdescrip) {
		this.contentpicdescrip = contentpicdescrip;
	}

	public String getContentpicurl() {
		return contentpicurl;
	}

	public void setContentpicurl(String contentpicurl) {
		this.contentpicurl = contentpicurl;
	}

	public String getContenttext() {
		return contenttext;
	}

	public void setContenttext(String contenttext) {
		this.contenttext = contenttext;
	}

	public String getContenturl() {
		return contenturl;
	}

	public void setContenturl(String contenturl) {
		this.contenturl = contenturl;
	}

	public int getCounthit() {
		return counthit;
	}

	public void setCounthit(int counthit) {
		this.counthit = counthit;
	}

	public String getCounttype() {
		return counttype;
	}

	public void setCounttype(String counttype) {
		this.counttype = counttype;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public String getDistype() {
		return distype;
	}

	public void setDistype(String distype) {
		this.distype = distype;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNapicurl() {
		return napicurl;
	}

	public void setNapicurl(String napicurl) {
		this.napicurl = napicurl;
	}

	public String getNewid() {
		return newid;
	}

	public void setNewid(String newid) {
		this.newid = newid;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public int getPraisecnt() {
		return praisecnt;
	}

	public void setPraisecnt(int praisecnt) {
		this.praisecnt = praisecnt;
	}

	public int getRepostcnt() {
		return repostcnt;
	}

	public void setRepostcnt(int repostcnt) {
		this.repostcnt = repostcnt;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
