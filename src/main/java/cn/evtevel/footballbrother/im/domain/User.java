/*
 * Chat contact with a football-player profile: it extends the Easemob EMContact type, takes its
 * identity from the inherited username, and adds an unread-message counter plus many text profile
 * fields. equals and hashCode both use only getUsername(), so two User objects with the same
 * username count as one in sets and maps whatever their other fields hold. Most profile fields are
 * public, with a getter and setter over the same storage, and none of them is validated.
 */
package cn.evtevel.footballbrother.im.domain;

import com.easemob.chat.EMContact;

/**
 * getUsername() comes from EMContact, and equality and hashing depend on it, so it must be set
 * before a User goes into a hash-based collection.
 */
public class User extends EMContact{
	
	/**
	 * Starts at 0 and changes only through setUnreadMsgCount; it plays no part in equals or
	 * hashCode.
	 */
	private int unreadMsgCount;

	@Override
	public boolean equals(Object o) {
        return o != null && o instanceof User && getUsername().equals(((User) o).getUsername());
    }

	@Override
    public int hashCode() {
        // Consistent with equals because it also uses only the username. For example, username
        // "abc" has String hash 96354, giving 17 * 96354 = 1638018. Changing the username while
        // the object sits in a HashSet or HashMap moves it to a different bucket, and lookups then
        // miss it.
        return 17 * getUsername().hashCode();
    }

	@Override
	public String toString() {
		// Prints the unread count and this class's profile fields, but leaves out ID, nicheng and
		// the inherited username; fields that were never set print as "null".
		return "User [unreadMsgCount=" + unreadMsgCount + ", header=" + header
				+ ", touxiangURL=" + touxiangURL + ", shouji=" + shouji
				+ ", sex=" + sex + ", banji=" + banji + ", chushengdate="
				+ chushengdate + ", daxuename=" + daxuename + ", enable="
				+ enable + ", gerendesc=" + gerendesc + ", jiaxiang=" + jiaxiang
				+ ", jinqiu=" + jinqiu + ", lat=" + lat + ", lon=" + lon
				+ ", loveteam=" + loveteam + ", masterfoot=" + masterfoot
				+ ", nowaddress=" + nowaddress + ", shanchangwz=" + shanchangwz
				+ ", shenfen=" + shenfen + ", speed=" + speed + ", tall=" + tall
				+ ", teamzhiwu=" + teamzhiwu + ", tiqiutime=" + tiqiutime
				+ ", xueshengtype=" + xueshengtype + ", yuanxi=" + yuanxi
				+ ", zhanghao=" + zhanghao + ", zhiye=" + zhiye + ", zhuanye="
				+ zhuanye + ", zhugong=" + zhugong + ",number=" + number+",truename=" + truename +"]";
	}

	/***
	 * 当前用户的ID
	 */
	public String ID; // ID
	
	/**
	 * Private, unlike the profile fields that follow, so outside code can reach it only through
	 * getHeader and setHeader.
	 */
	private String header;
	// 头像             
	public String touxiangURL;
	// 手机号
	public String shouji;
	// 真实姓名
	public String truename;

	// 球衣号码
	public String number;
	
	// 性别
	public String sex;
	
	// 主攻
	public String zhugong;
	
	public String jinqiu;
	
	// 职位
	public String teamzhiwu;
	
	/**
	 * Public like the other profile fields, so direct writes skip the setter; since setters only
	 * assign, both routes have the same effect.
	 */
	public String masterfoot; 
	
	// 个人的昵称
	public String nicheng;
		
	// 个人的身份 老师、 教工、 社会人士'
	public String shenfen;
	
	// 个人账号		
	public String zhanghao;
 		
	// 个人的专业
	public String zhuanye;
	
	// 个人的学生类型
	public String xueshengtype;
	
	// 个人的班级
	public String banji;
	
	// 个人的院系
	public String yuanxi;
	
	// 个人的大学名称
	public String daxuename;
	
	// 个人的出生日期
	public String chushengdate;
	
	//个人的身高
	public String tall;
	
	//个人的籍贯
	public String jiaxiang;
	//球龄
	public String tiqiutime;
	
	//个人的简介
	public String gerendesc;
	//个人的擅长位置
	public String shanchangwz;
	public String zhiye;
	//所在地范围  省市区
	public String nowaddress;
	//喜欢的球队
	public String loveteam;
	/**
	 * Free text with no fixed values; any check of whether it is enabled must parse the string.
	 */
	public String enable;
	/**
	 * Coordinates are kept as text, so callers must parse them with Double.parseDouble, which
	 * throws on null or malformed input.
	 */
	public String lon;
	public String lat;
	public String speed;
	
	public String getBanji() {
		return banji;
	}
	public String getChushengdate() {
		return chushengdate;
	}
	public String getDaxuename() {
		return daxuename;
	}
	public String getEnable() {
		return enable;
	}
	public String getGerendesc() {
		return gerendesc;
	}
	public String getHeader() {
		return header;
	}
	public String getID() {
		return ID;
	}
	public String getJiaxiang() {
		return jiaxiang;
	}
	public String getJinqiu() {
		return jinqiu;
	}
	public String getLat() {
		return lat;
	}
	public String getLon() {
		return lon;
	}
	public String getLoveteam() {
		return loveteam;
	}
	public String getMasterfoot() {
		return masterfoot;
	}
	public String getNicheng() {
		return nicheng;
	}
	public String getNowaddress() {
		return nowaddress;
	}
	public String getNumber() {
		return number;
	}
	public String getSex() {
		return sex;
	}
	public String getShanchangwz() {
		return shanchangwz;
	}
	public String getShenfen() {
		return shenfen;
	}
	public String getShouji() {
		return shouji;
	}
	public String getSpeed() {
		return speed;
	}
	public String getTall() {
		return tall;
	}
	public String getTeamzhiwu() {
		return teamzhiwu;
	}
	public String getTiqiutime() {
		return tiqiutime;
	}
	public String getTouxiangURL() {
		return touxiangURL;
	}
	public String getTruename() {
		return truename;
	}
	/**
	 * Returns the primitive count, which is 0 for a User whose count was never set.
	 */
	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}
	public String getXueshengtype() {
		return xueshengtype;
	}
	public String getYuanxi() {
		return yuanxi;
	}
	public String getZhanghao() {
		return zhanghao;
	}
	public String getZhiye() {
		return zhiye;
	}
	public String getZhuanye() {
		return zhuanye;
	}
	public String getZhugong() {
		return zhugong;
	}
	public void setBanji(String banji) {
		this.banji = banji;
	}
	public void setChushengdate(String chushengdate) {
		this.chushengdate = chushengdate;
	}
	public void setDaxuename(String daxuename) {
		this.daxuename = daxuename;
	}
	public void setEnable(String enable) {
		this.enable = enable;
	}
	public void setGerendesc(String gerendesc) {
		this.gerendesc = gerendesc;
	}
	public void setHeader(String header) {
		this.header = header;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public void setJiaxiang(String jiaxiang) {
		this.jiaxiang = jiaxiang;
	}
	public void setJinqiu(String jinqiu) {
		this.jinqiu = jinqiu;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setLon(String lon) {
		this.lon = lon;
	}
	public void setLoveteam(String loveteam) {
		this.loveteam = loveteam;
	}
	public void setMasterfoot(String masterfoot) {
		this.masterfoot = masterfoot;
	}
	public void setNicheng(String nicheng) {
		this.nicheng = nicheng;
	}
	public void setNowaddress(String nowaddress) {
		this.nowaddress = nowaddress;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setShanchangwz(String shanchangwz) {
		this.shanchangwz = shanchangwz;
	}
	public void setShenfen(String shenfen) {
		this.shenfen = shenfen;
	}
	public void setShouji(String shouji) {
		this.shouji = shouji;
	}
	public void setSpeed(String speed) {
		this.speed = speed;
	}
	public void setTall(String tall) {
		this.tall = tall;
	}
	public void setTeamzhiwu(String teamzhiwu) {
		this.teamzhiwu = teamzhiwu;
	}
	public void setTiqiutime(String tiqiutime) {
		this.tiqiutime = tiqiutime;
	}
	public void setTouxiangURL(String touxiangURL) {
		this.touxiangURL = touxiangURL;
	}
	public void setTruename(String truename) {
		this.truename = truename;
	}
	public void setUnreadMsgCount(int unreadMsgCount) {
		this.unreadMsgCount = unreadMsgCount;
	}
	public void setXueshengtype(String xueshengtype) {
		this.xueshengtype = xueshengtype;
	}
	public void setYuanxi(String yuanxi) {
		this.yuanxi = yuanxi;
	}
	public void setZhanghao(String zhanghao) {
		this.zhanghao = zhanghao;
	}
	public void setZhiye(String zhiye) {
		this.zhiye = zhiye;
	}
	public void setZhuanye(String zhuanye) {
		this.zhuanye = zhuanye;
	}
	public void setZhugong(String zhugong) {
		this.zhugong = zhugong;
	}
	
	
	
}
