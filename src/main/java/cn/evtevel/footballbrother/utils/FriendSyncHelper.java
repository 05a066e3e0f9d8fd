/*
 * Rebuilds the local contact and team caches from the chat SDK and the app's own server.
 * syncContactsAndTeams takes the SDK's contact names and asks the server for full profiles of
 * those users plus the caller. It turns each profile into a User keyed by ID, copies the caller's
 * own profile into LocalUserInfo, adds two fixed list entries, and writes the map to ViewUtils
 * memory and UserDao. It then refreshes the SDK blacklist and joined groups and stores the
 * caller's teams through TeamGroupDao. saveFriendList merges profiles into the same memory map and
 * database one at a time, and setHeaderLetter supplies the index letter both paths use.
 */
package cn.evtevel.footballbrother.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.bean.TeamListBean;
import cn.evtevel.footballbrother.im.db.TeamGroupDao;
import cn.evtevel.footballbrother.im.db.UserDao;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.protocol.FriendsListProtocol;
import cn.evtevel.footballbrother.protocol.TeamsByUserProtocol;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EMNetworkUnconnectedException;
import com.easemob.util.EMLog;
import com.easemob.util.HanziToPinyin;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 同步通讯录数据
 */
public class FriendSyncHelper {
    /**
     * Writes a single TeamGroup through a new TeamGroupDao for the given context.
     */
    public static void saveTeamGroup2(Context context,TeamGroup teamGroup,String josn){
        TeamGroupDao dao = new TeamGroupDao(context);
        dao.saveTeamGroup(teamGroup);

    }

    /**
     * Calls made before the try are outside its catch, so exceptions there reach the caller.
     * Inside, one catch of Exception covers every step, so a failure part way leaves earlier
     * writes (preferences, LocalUserInfo, contact database) in place and skips the rest.
     */
    public static void syncContactsAndTeams(Context context, String userId) throws EMNetworkUnconnectedException {
        //本地
        List<String> usernames = EMContactManager.getInstance().getContactUserNames();
        Map<String, User> userlist = new HashMap<String, User>();

        // Collects teams for the single batch save near the end.
        List<TeamGroup> teamGroupList = new ArrayList<TeamGroup>();
        EMLog.d("roster", "contacts size: " + usernames.size());
        FriendsListBean friendsListBean;
        try {//加了自己，主要用来显示自己信息
            //获取好友
            //除去""中间的空格
            String friednsids = usernames.toString().substring(1,usernames.toString().length()-1).replaceAll(" ","");
            LogUtils.e("截取后==="+userId + ","+friednsids);
            String ids = userId + ",";//拼上自己id，否则拿不到自己信息，字符串形式
            ids = ids+friednsids;//单独到本地，其他地儿用
            // The joined list is also kept under "userIds" in the shared preferences.
            ViewUtils.getPreferences().edit().putString("userIds",ids).commit();
            // The request covers every ID in ids, including the caller's own, so the loop below
            // also sees the caller's profile.
            friendsListBean = new FriendsListProtocol(ids).getData(Constant.CACHE_TIME_NO);
            // When the server returns no profiles, the whole contact rebuild is skipped, including
            // the two fixed entries and the database write, so memory and database keep their
            // previous contents.
            if(friendsListBean!=null&&friendsListBean.data!=null&&friendsListBean.data.size()>0){
                for (int i = 0; i < friendsListBean.data.size(); i++) {

                    // Each profile becomes a User; weight, the ab1 to ab6 scores and average are
                    // copied only into LocalUserInfo for the caller, not into User.
                    User user = new User();
                    user.setUsername(friendsListBean.data.get(i).ID); // 环信id
                    user.setNick(friendsListBean.data.get(i).nicheng);//昵称
                    user.setTouxiangURL(friendsListBean.data.get(i).touxiangURL); //头像
                    user.setShouji(friendsListBean.data.get(i).shouji);//电话
                    user.setSex(friendsListBean.data.get(i).sex);//性别
                    user.setTruename(friendsListBean.data.get(i).truename);//用户真实姓名
                    user.setBanji(friendsListBean.data.get(i).banji);//用户班级
                    user.setChushengdate(friendsListBean.data.get(i).chushengdate);//出生日期
                    user.setDaxuename(friendsListBean.data.get(i).daxuename);//大学名称
                    user.setEnable(friendsListBean.data.get(i).enable);//是否是管理员
                    user.setGerendesc(friendsListBean.data.get(i).gerendesc);//个人描述
                    user.setJiaxiang(friendsListBean.data.get(i).jiaxiang);//个人家乡
                    user.setJinqiu(friendsListBean.data.get(i).jinqiu);//用户进球
                    user.setLat(friendsListBean.data.get(i).lat);//纬度
                    user.setLon(friendsListBean.data.get(i).lon);//经度
                    user.setLoveteam(friendsListBean.data.get(i).loveteam);//喜爱球队
                    user.setMasterfoot(friendsListBean.data.get(i).masterfoot);//用户主修脚
                    user.setNowaddress(friendsListBean.data.get(i).nowaddress);//用户现在的地址
                    user.setShanchangwz(friendsListBean.data.get(i).shanchangwz);//最喜爱的位置
                    user.setShenfen(friendsListBean.data.get(i).shenfen);//用户身份
                    user.setSpeed(friendsListBean.data.get(i).speed);//用户速度
                    user.setTall(friendsListBean.data.get(i).tall);//用户身高
                    user.setTeamzhiwu(friendsListBean.data.get(i).teamzhiwu);//球队职务
                    user.setTiqiutime(friendsListBean.data.get(i).tiqiutime);//踢球年限
                    user.setXueshengtype(friendsListBean.data.get(i).xueshengtype);//教育程度
                    user.setYuanxi(friendsListBean.data.get(i).yuanxi);//用户学校院系
                    user.setZhanghao(friendsListBean.data.get(i).zhanghao);//账号
                    user.setZhiye(friendsListBean.data.get(i).zhiye);//职业
                    user.setZhuanye(friendsListBean.data.get(i).zhuanye);//专业
                    user.setZhugong(friendsListBean.data.get(i).zhugong);//主攻方向
                    user.setNumber(friendsListBean.data.get(i).number);//足球号码

                    // The header is computed after the nickname is set, because setHeaderLetter
                    // prefers the nick over the username.
                    setHeaderLetter(friendsListBean.data.get(i).ID, user);
                    // Keyed by ID, so a duplicate ID from the server overwrites the earlier entry.
                    userlist.put(friendsListBean.data.get(i).ID, user); // 将好友先全部存入HashMap内存中
                    // The caller's own row stays in the contact map and is also mirrored field by
                    // field into LocalUserInfo under the Constant keys.
                    if (friendsListBean.data.get(i).ID.equals(userId)){
                        // 保存用户数据
                        String name = friendsListBean.data.get(i).ID;
                        LocalUserInfo.getInstance().setUserInfo(Constant.ID, friendsListBean.data.get(i).ID);
                        LocalUserInfo.getInstance().setUserInfo(Constant.NICHENG, friendsListBean.data.get(i).nicheng);
                        LocalUserInfo.getInstance().setUserInfo(Constant.TOUXIANGURL, friendsListBean.data.get(i).touxiangURL);//头像URL
                        LocalUserInfo.getInstance().setUserInfo(Constant.SHOUJI, friendsListBean.data.get(i).shouji);
                        LocalUserInfo.getInstance().setUserInfo(Constant.TRUENAME, friendsListBean.data.get(i).truename);//用户真实姓名
                        LocalUserInfo.getInstance().setUserInfo(Constant.SEX, friendsListBean.data.get(i).sex);
                        LocalUserInfo.getInstance().setUserInfo(Constant.BANJI, friendsListBean.data.get(i).banji);//用户班级
                        LocalUserInfo.getInstance().setUserInfo(Constant.CHUSHENGDATE, friendsListBean.data.get(i).chushengdate);//出生日期
                        LocalUserInfo.getInstance().setUserInfo(Constant.DAXUENAME, friendsListBean.data.get(i).daxuename);//大学名称
                        LocalUserInfo.getInstance().setUserInfo(Constant.ENABLE, friendsListBean.data.get(i).enable);//是否是管理员
                        LocalUserInfo.getInstance().setUserInfo(Constant.GERENDESC, friendsListBean.data.get(i).gerendesc);//个人描述
                        LocalUserInfo.getInstance().setUserInfo(Constant.JIAXIANG, friendsListBean.data.get(i).jiaxiang);//个人家乡
                        LocalUserInfo.getInstance().setUserInfo(Constant.JINQIU, friendsListBean.data.get(i).jinqiu);//用户进球
                        LocalUserInfo.getInstance().setUserInfo(Constant.LAT, friendsListBean.data.get(i).lat);//纬度
                        LocalUserInfo.getInstance().setUserInfo(Constant.LON, friendsListBean.data.get(i).lon);//经度
                        LocalUserInfo.getInstance().setUserInfo(Constant.LOVETEAM, friendsListBean.data.get(i).loveteam);//喜爱球队
                        LocalUserInfo.getInstance().setUserInfo(Constant.MASTERFOOT, friendsListBean.data.get(i).masterfoot);//用户主修脚
                        LocalUserInfo.getInstance().setUserInfo(Constant.NOWADDRESS, friendsListBean.data.get(i).nowaddress);//用户现在的地址
                        LocalUserInfo.getInstance().setUserInfo(Constant.SHANCHANGWZ, friendsListBean.data.get(i).shanchangwz);//最喜爱的位置
                        LocalUserInfo.getInstance().setUserInfo(Constant.SHENFEN, friendsListBean.data.get(i).shenfen);//用户身份
                        LocalUserInfo.getInstance().setUserInfo(Constant.SPEED, friendsListBean.data.get(i).speed);//用户速度
                        LocalUserInfo.getInstance().setUserInfo(Constant.TALL, friendsListBean.data.get(i).tall);//用户身高
                        LocalUserInfo.getInstance().setUserInfo(Constant.TEAMZHIWU, friendsListBean.data.get(i).teamzhiwu);//球队职务
                        LocalUserInfo.getInstance().setUserInfo(Constant.TIQIUTIME, friendsListBean.data.get(i).tiqiutime);//踢球年限
                        LocalUserInfo.getInstance().setUserInfo(Constant.XUESHENGTYPE, friendsListBean.data.get(i).xueshengtype);//教育程度
                        LocalUserInfo.getInstance().setUserInfo(Constant.YUANXI, friendsListBean.data.get(i).yuanxi);//用户学校院系
                        LocalUserInfo.getInstance().setUserInfo(Constant.ZHANGHAO, friendsListBean.data.get(i).zhanghao);//账号
                        LocalUserInfo.getInstance().setUserInfo(Constant.ZHIYE, friendsListBean.data.get(i).zhiye);//职业
                        LocalUserInfo.getInstance().setUserInfo(Constant.ZHUANYE, friendsListBean.data.get(i).zhuanye);//专业
                        LocalUserInfo.getInstance().setUserInfo(Constant.ZHUGONG, friendsListBean.data.get(i).zhugong);//主攻方向
                        LogUtils.v("----------number----------"+friendsListBean.data.get(i).number);
                        LocalUserInfo.getInstance().setUserInfo(Constant.NUMBER, friendsListBean.data.get(i).number);
                        LocalUserInfo.getInstance().setUserInfo(Constant.WEIGHT, friendsListBean.data.get(i).weight);
                        LocalUserInfo.getInstance().setUserInfo(Constant.AB_JG, friendsListBean.data.get(i).ab1);//精神
                        LocalUserInfo.getInstance().setUserInfo(Constant.AB_JS, friendsListBean.data.get(i).ab2);//技术
                        LocalUserInfo.getInstance().setUserInfo(Constant.AB_NL, friendsListBean.data.get(i).ab3);//耐力
                        LocalUserInfo.getInstance().setUserInfo(Constant.AB_FS, friendsListBean.data.get(i).ab4);//防守
                        LocalUserInfo.getInstance().setUserInfo(Constant.AB_LL, friendsListBean.data.get(i).ab5);//力量
                        LocalUserInfo.getInstance().setUserInfo(Constant.AB_SD, friendsListBean.data.get(i).ab6);//速度
                        LocalUserInfo.getInstance().setUserInfo(Constant.AVERAGE_SKILL_NUM,friendsListBean.data.get(i).average);//本地数据存储：单项技能评分平均值

                        //--------------- 体系：TeamInfoBean
                        if (friendsListBean.data.get(i).teams!=null && friendsListBean.data.get(i).teams.size()>0){
                            String teams;
                            if (friendsListBean.data.get(i).teams.size()==1){
                                teams = friendsListBean.data.get(i).teams.get(0).tname;
                            }else{
                                //超过1个球队
                                teams = friendsListBean.data.get(i).teams.get(0).tname;//先拿第一个
                                for (int j = 1; j <friendsListBean.data.get(i).teams.size() ; j++) {
                                    teams = teams+"," + friendsListBean.data.get(i).teams.get(j).tname;
                                }
                            }
                            LocalUserInfo.getInstance().setUserInfo(Constant.ONE_BELONG_TEAM, teams);//球队名称
                        }
                        // The raw teams, ability and impression lists are stored as JSON so they
                        // can be rebuilt later; Gson writes the text "null" for a null list.
                        LocalUserInfo.getInstance().setUserInfo(Constant.USER_INFO_JSON_TEAMS, new Gson().toJson(friendsListBean.data.get(i).teams));
                        //--------------- 体系：球员能力SEVEN_ABILITYS
                        LocalUserInfo.getInstance().setUserInfo(Constant.USER_INFO_JSON_ABILITYS, new Gson().toJson(friendsListBean.data.get(i).ability));
                        //--------------- 体系：球员八大特征EIGHT_IMPRESSIONS
                        LocalUserInfo.getInstance().setUserInfo(Constant.USER_INFO_JSON_IMPRESSIONS, new Gson().toJson(friendsListBean.data.get(i).impression));

                    }
                }
                // Two entries with reserved usernames are added so the contact list shows rows for
                // friend requests and group chats. setHeaderLetter is not run on either, and
                // item_groups is given an empty header explicitly.
                User newFriends = new User();
                newFriends.setUsername("item_new_friends");
                // Both display names come from string resources, so they follow the device
                // language.
                String strChat = ViewUtils.getString(R.string.Application_and_notify);
                newFriends.setNick(strChat);

                userlist.put("item_new_friends", newFriends);
                // 添加"群聊"
                User groupUser = new User();
                String strGroup = ViewUtils.getString(R.string.group_chat);
                groupUser.setUsername("item_groups");
                groupUser.setNick(strGroup);
                groupUser.setHeader("");
                userlist.put("item_groups", groupUser);
                // 存入内存
                ViewUtils.setContactList(userlist);
                // 存入db
                LogUtils.e("----------------" + userlist.values().toString());
                UserDao dao = new UserDao(context);
                // The map's values are copied into a list because saveContactList takes a List.
                List<User> users = new ArrayList<User>(userlist.values());
                dao.saveContactList(users);
            }

            // 获取黑名单列表
            List<String> blackList = EMContactManager.getInstance().getBlackListUsernamesFromServer();
            EMContactManager.getInstance().saveBlackList(blackList);

            // 获取群聊列表
            EMChatManager.getInstance().fetchJoinedGroupsFromServer();

            // Fetches the teams the caller belongs to; each one is copied field by field into a
            // TeamGroup.
            TeamListBean teamsBean = (TeamListBean) new TeamsByUserProtocol(userId).getData(Constant.CACHE_TIME_NO);

            // Logs the team list and its size, using null and 0 when the response or its data is
            // missing.
            System.out.println("登录时获取球队=="+(teamsBean!=null?teamsBean.data:null));
            System.out.println("登录时获取球队=="+(teamsBean!=null&&teamsBean.data!=null?teamsBean.data.size():0));
            if (teamsBean!=null && teamsBean.data!=null && teamsBean.data.size()>0){
                for (int j = 0; j <teamsBean.data.size() ; j++) {
                    // A fresh TeamGroup is built for each entry, and the list gathers all of them
                    // before one database call.
                    TeamGroup teamGroup = new TeamGroup();
                    teamGroup.setID(teamsBean.data.get(j).ID);
                    teamGroup.setEasegroupid(teamsBean.data.get(j).easegroupid);
                    teamGroup.setAreaname(teamsBean.data.get(j).areaname);
                    teamGroup.setCaptainid(teamsBean.data.get(j).captainid);
                    teamGroup.setCaptainname(teamsBean.data.get(j).captainname);
                    teamGroup.setCityname(teamsBean.data.get(j).cityname);
                    teamGroup.setCreator(teamsBean.data.get(j).creator);
                    teamGroup.setCreatorname(teamsBean.data.get(j).creatorname);
                    teamGroup.setCreatorphone(teamsBean.data.get(j).creatorphone);
                    teamGroup.setFlagurl(teamsBean.data.get(j).flagurl);
                    teamGroup.setFounddate(teamsBean.data.get(j).founddate);
                    teamGroup.setIflive(teamsBean.data.get(j).iflive);
                    teamGroup.setProvinceid(teamsBean.data.get(j).provinceid);
                    teamGroup.setTeamaddr(teamsBean.data.get(j).teamaddr);
                    teamGroup.setTeamdesc(teamsBean.data.get(j).teamdesc);
                    teamGroup.setTeamleaderid(teamsBean.data.get(j).teamleaderid);
                    teamGroup.setTeamleadername(teamsBean.data.get(j).teamleadername);
                    teamGroup.setTlevel(teamsBean.data.get(j).tlevel);
                    teamGroup.setTname(teamsBean.data.get(j).tname);
                    teamGroup.setIsrecruit(teamsBean.data.get(j).isrecruit);
                    teamGroup.setTeamtype(teamsBean.data.get(j).teamtype);
                    teamGroup.setTeamNum(teamsBean.data.get(j).teamNum);
                    teamGroup.setTeamresult(teamsBean.data.get(j).teamresult);
                    teamGroup.setAvgAge(teamsBean.data.get(j).avgAge);
                    teamGroup.setSkill(teamsBean.data.get(j).skill);
                    teamGroup.setFdate(teamsBean.data.get(j).fdate);
                    teamGroup.setTcity(teamsBean.data.get(j).tcity);
                    teamGroup.setTarea(teamsBean.data.get(j).tarea);
                    teamGroup.setFdate(teamsBean.data.get(j).fdate);

                    teamGroupList.add(teamGroup);

                }

                // 存入db
                TeamGroupDao tDao = new TeamGroupDao(context);

                // Reached only when the server returned at least one team, so an empty answer
                // leaves the stored teams untouched.
                tDao.saveTeamGroupList(teamGroupList);
                System.out.println("存储后的求地=="+tDao.getTeamGroupList().values());


            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
    /**
     * 保存好友list
     * @param contactList
     */
    public static void saveFriendList(Context context, List<FriendsListBean.FriendsInfo> contactList,String userId){
        // Unlike syncContactsAndTeams, each profile is merged into the existing memory map and
        // saved with saveContact one at a time, so entries absent from contactList remain. number,
        // weight and ability scores are not copied here.
        for (int i = 0; i < contactList.size(); i++) {

            User user = new User();
            user.setUsername(contactList.get(i).ID); // 环信id
            user.setNick(contactList.get(i).nicheng);//昵称
            user.setTouxiangURL(contactList.get(i).touxiangURL); //头像
            user.setShouji(contactList.get(i).shouji);//电话
            user.setSex(contactList.get(i).sex);//性别
            user.setTruename(contactList.get(i).truename);//用户真实姓名
            user.setBanji(contactList.get(i).banji);//用户班级
            user.setChushengdate(contactList.get(i).chushengdate);//出生日期
            user.setDaxuename(contactList.get(i).daxuename);//大学名称
            user.setEnable(contactList.get(i).enable);//是否是管理员
            user.setGerendesc(contactList.get(i).gerendesc);//个人描述
            user.setJiaxiang(contactList.get(i).jiaxiang);//个人家乡
            user.setJinqiu(contactList.get(i).jinqiu);//用户进球
            user.setLat(contactList.get(i).lat);//纬度
            user.setLon(contactList.get(i).lon);//经度
            user.setLoveteam(contactList.get(i).loveteam);//喜爱球队
            user.setMasterfoot(contactList.get(i).masterfoot);//用户主修脚
            user.setNowaddress(contactList.get(i).nowaddress);//用户现在的地址
            user.setShanchangwz(contactList.get(i).shanchangwz);//最喜爱的位置
            user.setShenfen(contactList.get(i).shenfen);//用户身份
            user.setSpeed(contactList.get(i).speed);//用户速度
            user.setTall(contactList.get(i).tall);//用户身高
            user.setTeamzhiwu(contactList.get(i).teamzhiwu);//球队职务
            user.setTiqiutime(contactList.get(i).tiqiutime);//踢球年限
            user.setXueshengtype(contactList.get(i).xueshengtype);//教育程度
            user.setYuanxi(contactList.get(i).yuanxi);//用户学校院系
            user.setZhanghao(contactList.get(i).zhanghao);//账号
            user.setZhiye(contactList.get(i).zhiye);//职业
            user.setZhuanye(contactList.get(i).zhuanye);//专业
            user.setZhugong(contactList.get(i).zhugong);//主攻方向

            setHeaderLetter(contactList.get(i).ID, user);
            // 保存好友数据到内存
            Map<String, User> userlist = ViewUtils.getContactList();
            Map<String, User> usermap = new HashMap<String, User>();
            usermap.put(contactList.get(i).ID, user);
            userlist.putAll(usermap);
            ViewUtils.setContactList(userlist);

            // saveContact writes this single user through a new UserDao.
            UserDao dao = new UserDao(context);
            dao.saveContact(user);

            LogUtils.v("bbb查看好友信息同时进行更新本地数据库" + ViewUtils.getContactList().values());
        }
    }
    /**
     * 设置hearder属性，方便通讯中对联系人按header分类显示，以及通过右侧ABCD...字母栏快速定位联系人
     *
     * @param where
     * @param user
     */
    protected static void setHeaderLetter(String where, User user) {
        String headerName = null;
        // The nickname takes precedence; an empty or null nick falls back to the username, which
        // must be non-empty for charAt(0) below.
        if (!TextUtils.isEmpty(user.getNick())) {
            headerName = user.getNick();
        } else {
            headerName = user.getUsername();
        }
        // The key passed as where is compared, not the user's own name, so callers pass the map
        // key.
        if (where.equals("item_new_friends")) {
            user.setHeader("");
        } else if (Character.isDigit(headerName.charAt(0))) {
            user.setHeader("#");
        } else {
            user.setHeader(HanziToPinyin.getInstance()
                    .get(headerName.substring(0, 1)).get(0).target
                    .substring(0, 1).toUpperCase());
            // Re-checks the produced letter so that punctuation or non-Latin results are grouped
            // under "#".
            char header = user.getHeader().toLowerCase().charAt(0);
            if (header < 'a' || header > 'z') {
                user.setHeader("#");
            }
        }
    }

}
