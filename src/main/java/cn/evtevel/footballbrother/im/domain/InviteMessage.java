/*
 * Mutable record of one team-membership message: who sent it, that sender's profile details, the
 * team it concerns, and a status saying what kind of message it is. Callers fill it through
 * setters and read it through getters, with no validation, and toString joins every field into one
 * line. Nothing in the class links the fields, so a status and the group it refers to stay
 * consistent only if callers set both.
 */
package cn.evtevel.footballbrother.im.domain;

/***
 * 
 * 消息实体类 ，个人邀请加入某支球队 本人的申请加入某支球队 个人同意加入某支球队 个人拒绝加入某支球队 本人的同意加入某支球队
 */
public class InviteMessage {
	/**
	 * Primitive int, so it reads 0 until setId is called rather than null; 0 cannot be told apart
	 * from a real id of 0.
	 */
	private int id;

	// 发起方的ID
	private String from;
	// 发起人的昵称
	private String nicheng;
	// 手机号
	private String shouji;
	// 头像
	private String touxiangurl;

	// 性别
	private String sex;
	// 个人的简介
	private String gerendesc;
	// 个人身份 学生 、教师 、社会人士
	private String shenfen;
	// 个人的籍贯
	private String jiaxiang;
	// 球龄
	private String tiqiutime;
	/**
	 * Primitive long that defaults to 0 when never set; no unit or clock is fixed here, so writer
	 * and reader must agree on one.
	 */
	private long time;
	private String reason;
	
	/****本人加入的球队信息****/
	private String groupId;

	private String groupName;

	/**
	 * Null until setStatus is called, and toString then prints "status=null".
	 */
	private InviteMesageStatus status;

	// 加入球队的结果
	public enum InviteMesageStatus {
		/**
		 * Declaration order fixes each constant's ordinal(), so inserting or reordering constants
		 * changes any value that relies on ordinal() rather than name().
		 */
		BEINVITEED,// 个人邀请加入某支球队
		BEREFUSED,
		BEAGREED,
		BEAPPLYED,
		AGREED, // 个人同意加入某支球队
		REFUSED;
	}

	public String getFrom() {
		return from;
	}

	public String getGerendesc() {
		return gerendesc;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public int getId() {
		return id;
	}

	public String getJiaxiang() {
		return jiaxiang;
	}

	public String getNicheng() {
		return nicheng;
	}

	public String getReason() {
		return reason;
	}

	public String getSex() {
		return sex;
	}

	public String getShenfen() {
		return shenfen;
	}

	public String getShouji() {
		return shouji;
	}

	public InviteMesageStatus getStatus() {
		return status;
	}

	public long getTime() {
		return time;
	}

	public String getTiqiutime() {
		return tiqiutime;
	}

	public String getTouxiangurl() {
		return touxiangurl;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setGerendesc(String gerendesc) {
		this.gerendesc = gerendesc;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setJiaxiang(String jiaxiang) {
		this.jiaxiang = jiaxiang;
	}

	public void setNicheng(String nicheng) {
		this.nicheng = nicheng;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setShenfen(String shenfen) {
		this.shenfen = shenfen;
	}

	public void setShouji(String shouji) {
		this.shouji = shouji;
	}

	public void setStatus(InviteMesageStatus status) {
		this.status = status;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setTiqiutime(String tiqiutime) {
		this.tiqiutime = tiqiutime;
	}

	public void setTouxiangurl(String touxiangurl) {
		this.touxiangurl = touxiangurl;
	}

	@Override
	public String toString() {
		// Prints all sixteen fields, with id placed last, and shows null fields as "null"; the
		// phone number, avatar and profile text all appear, so any log of this string carries them
		// too.
		return "InviteMessage [from=" + from + ", nicheng=" + nicheng + ", shouji=" + shouji + ", touxiangurl="
				+ touxiangurl + ", gerendesc=" + gerendesc + ", jiaxiang=" + jiaxiang + ", sex=" + sex + ", shenfen="
				+ shenfen + ", tiqiutime=" + tiqiutime + ", time=" + time + ", reason=" + reason + ", status=" + status
				+ ", groupId=" + groupId + ", groupName=" + groupName + ", id=" + id + "]";
	}

	
	
}
