/*
 * Holds the backend endpoint addresses the app calls, each a string built once from a single base
 * address. The base comes from the system property footballbrother.server when it is set, else a
 * built-in default. Every other field joins that base with either a query parameter of the form
 * ?url=name or a path ending in .dhtml. Static fields are initialized in textual order when the
 * class is first used. So the base must stay declared first, and the property must be set before
 * any code first touches Url.
 */
package cn.evtevel.footballbrother.utils;

/**
 * All members are public, static and non-final. Assigning a new value to url at run time changes
 * only url itself, because every derived field captured the old base when the class was
 * initialized. A later change of base reaches a derived field only if that field is reassigned as
 * well.
 */
public class Url {

	// The setting footballbrother.server points the app at another backend (e.g. on this machine).
	public static String url = System.getProperty("footballbrother.server", "http://203.0.113.10:5699/zqxd");
	/**
	 * Unlike most endpoints, the first three pick the server action through a url query parameter
	 * on the base itself rather than a path: with base B this yields B?url=region. Because the
	 * query string is already open, any further request parameters must follow an ampersand, not a
	 * question mark.
	 */
	public static String getCity = url + "?url=region";
	/**
	 * Yields B?url=dianpu_list, in the same query-parameter form as getCity, so extra parameters
	 * are again joined with an ampersand.
	 */
	public static String getDianPuList = url + "?url=dianpu_list";
	/**
	 * Yields B?url=dianpu. The string carries nothing beyond the url parameter, so whatever the
	 * request needs is added by the caller.
	 */
	public static String getDianPuById = url + "?url=dianpu";
	/**
	 * 开通城市接口
	 */
	public static String getExistingPlaceCity = url
			+ "/app/place/existingPlaceCity.dhtml";
	/**
	 * 约战场地接口
	 */
	public static String getPlace = url + "/app/place/getDataList.dhtml";
	/**
	 * 邀请对战
	 */
	public static String getInviteBattle = url
			+ "/app/invite/getInviteBattleTeamInfo.dhtml";
	/**
	 * 挑战
	 */
	public static String getInviteChallenge = url
			+ "/app/invite/getInviteChallengeTeamInfo.dhtml";
	/**
	 * 得到所有队伍
	 */
	public static String getAllTeamsByUserid = url
			+ "/team/getAllTeamsByUserid.dhtml";
	/**
	 * 我的车队
	 */
	public static String getTeam = url + "/app/invite/getTeam.dhtml";
	/**
	 * 获得比赛的规则
	 */

	public static String getGameRules = url + "/app/compe/getGameRules.dhtml";
	/**
	 * 报名用户信息
	 */
	public static String signUpInformation = url
			+ "/app/compe/signUpInformation.dhtml";
	/**
	 * 射手榜
	 */
	public static String getShotlist = url + "/app/shotlist/getDataList.dhtml";
	/**
	 * 约战场地详细信息
	 */
	public static String getPlaceDetail = url
			+ "/app/placetime/getDataList.dhtml";
	/**
	 * 红黄牌
	 */
	public static String getRedyellowcard = url
			+ "/app/redyellowcard/getDataList.dhtml";
	/**
	 * 用户订单列表
	 */
	public static String getOrders = url
			+ "/app/placeindent/getPlaceIndentList.dhtml";

	/**
	 * 个人技术统计
	 */
	public static String getTechStatistics = url
			+ "/app/user/technicalStatistics.dhtml";

	/**
	 * 联赛所有列表页
	 */
	public static String getLeagueList = url + "/app/compe/getDataList.dhtml";
	/**
	 * 杯赛积分
	 */
	public static String getCompeIntegralCup = url
			+ "/app/compeintegralxiaozu/getDataList.dhtml";
	/**
	 * 出线队数据
	 */

	public static String getCompeIntegralOut = url
			+ "/app/compeintegralout/getDataList.dhtml";
	/**
	 * 赛事消息 新闻和通告
	 */
	public static String getNewsNotice = url
			+ "/app/compe/getCompeNewsTitle.dhtml";
	/**
	 * 检查更新app
	 */
	public static String getUpdateAPP = url + "/app/version/getVersion.dhtml";
	/**
	 * Path form under compedetail, like getPlayDay further down. The two differ only in the final
	 * segment, compedetailList versus getCompeDetailList, so they reach separate server actions
	 * despite the shared prefix.
	 */
	public static String leagueMedia = url
			+ "/app/compedetail/compedetailList.dhtml";
	/**
	 * 联赛积分
	 */
	public static String getCompeIntegral = url
			+ "/app/compeintegral/getDataList.dhtml";
	/**
	 * 赛程
	 */
	public static String getPlayDay = url
			+ "/app/compedetail/getCompeDetailList.dhtml";
	/**
	 * 根据给定的参数得到人员，相应的控制信息
	 */
	public static String getGFinfo = url + "/app/system/getGFInfo.dhtml";
	/**
	 * 战报
	 */
	public static String getRecordDataList = url
			+ "/app/teamresult/getRecordDataList.dhtml";

	/**
	 * 登录
	 */
	public static String getLogin = url + "/app/USER/login.dhtml";

	/**
	 * 获取验证码
	 */
	public static String getVerifyCode = url + "/USER/getVerifyCode.dhtml";

	/**
	 * 验证验证码
	 */
	public static String getRegist = url + "/USER/checkVerifyCode.dhtml";

	/**
	 * 发送验证码
	 */
	public static String sendVerifyCode = url
			+ "/app/common/sendVerifyCode.dhtml";

	/**
	 * 修改密码
	 */
	public static String updatePassword = url
			+ "/app/USER/changePassword.dhtml";

	/**
	 * 忘记密码
	 */
	public static String updatePassword2 = url + "/app/USER/updatePassword.dhtml";

	/**
	 * Built from the same base as the rest, so it reaches whichever backend footballbrother.server
	 * selects, including the default when the property is unset.
	 */
	public static String getTest = url + "/app/test/test.dhtml";

	/**
	 * 获得用户职务
	 */
	public static String getUserZhiWu = url + "/app/USER/getUserZhiWu.dhtml";

	/**
	 * Shares the teamresult prefix with getRecordDataList and getRcordTeamResult. getDataList here
	 * and getRecordDataList there are distinct actions, so choosing the wrong field sends the
	 * request to another handler.
	 */
	public static String getTeamResultDataList = url
			+ "/app/teamresult/getDataList.dhtml";

	/**
	 * Path segment recordTeamResult under teamresult. Like every field here, the string is fixed
	 * at class initialization, so per-request values are supplied by the caller.
	 */
	public static String getRcordTeamResult = url
			+ "/app/teamresult/recordTeamResult.dhtml";

	/**
	 * Uses the common getDataList final segment shared by several list endpoints (place, shotlist,
	 * redyellowcard, compe and others). Only the module segment, judge, tells them apart.
	 */
	public static String getJudgeList = url + "/app/judge/getDataList.dhtml";
	/**
	 * 用户更改用户信息 例如球衣颜色 等
	 */
	public static String updateUserInfo = url + "/USER/updateUserInfo.dhtml";
	/**
	 * 订场
	 */

	public static String commitBooing = url
			+ "/app/placeindent/create.dhtml";
	/**
	 * 更新订单状态接口
	 */
	public static String updateBooing = url
			+ "/app/placeindent/update.dhtml";
	/**
	 * 创建车队
	 */
	public static String creatTeam = url + "/teamoperate.dhtml";
	/**
	 * 新闻公告+列表
	 */
	public static String newsnotic = url + "/app/newsnotic/getDataListByPage.dhtml";
	
	/**
	 * 视频
	 */
	public static String newsvideo = url + "/app/newsnotic/getDataListByPage.dhtml";
	/**
	 * 赛事公告
	 */
	public static String eventsnotice = url + "/app/eventsnotice/getDataListByPage.dhtml";
	/**
	 * 上传地址
	 */
	public static String uploadLocation = url + "/app/USER/UploadLocation.dhtml";
	/**
	 * 获得附近的人
	 */
	public static String getNearByPeople = url
			+ "/app/USER/getNearPeopleBylonAndlatAndCity.dhtml";
	/**
	 * 获得附近的场地
	 */
	public static String getNearByPlace = url
			+ "/app/USER/getNearPlaceBylonAndlatAndCity.dhtml";
	/**
	 * 足球中消息
	 */
	public static String getDongTaiDataList = url
			+ "/app/myshow/getDataList.dhtml";
	/**
	 * 点赞
	 */
	public static String getMakeAFavour = url + "/app/favour/makeAFavour.dhtml";
	/**
	 * 发布动态
	 */
	public static String getMakeAShow = url + "/app/myshow/makeAShow.dhtml";
	/**
	 * 发表评论
	 */
	public static String getMakeAPointGood = url
			+ "/app/point/makeAPointGood.dhtml";
	/**
	 * 获得用户信息
	 */
	public static String getUserInfo = url + "/USER/getUserInfo.dhtml";
	/**
	 * 改版的获取城市的接口
	 */
	public static String getCitysAndRegions = url
			+ "/app/USER/getCitysAndRegions.dhtml";
	/**
	 * 添加队员
	 */
	public static String addUsersToGroup = url
			+ "/app/userinfoteam/addUsersToGroupBatch.dhtml";
	/**
	 * 踢人
	 */
	public static String removeUserFromGroup = url
			+ "/app/userinfoteam/delUsersFromGroup.dhtml";
	/**
	 * 解散群
	 */
	public static String dismissGroup = url + "/team/delect.dhtml";
	/**
	 * 个人介绍
	 */
	public static String getGerendesc = url + "/app/USER/updateGerendesc.dhtml";
	/**
	 * 向对方发生邀请对战
	 */
	public static String getChallenge = url + "/app/invite/challenge.dhtml";

	/**
	 * 我的消息--约战信息
	 */
	public static String getThrowChallengeList = url
			+ "/app/invite/getThrowChallengeList.dhtml";
	/**
	 * 查看约战详情
	 */
	public static String getMyChallenge = url
			+ "/app/throw/getMyChallenge.dhtml";
	/**
	 * 招募队员模块接口
	 */
	public static String getAddTeam = url
			+ "/app/team/getIsRecruitTeamList.dhtml";

	/**
	 * 加单个人到群
	 */

	public static String addOneUserToGroup = url
			+ "/app/userinfoteam/addUserToGroup.dhtml";
	/**
	 * 根据“赛事名字”查找改赛事的赛程表
	 */
	public static String playDay = url + "/app/compedetail/getCompeUrl.dhtml";
	/**
	 * 提交意见反馈接口
	 */
	public static String feedbook = url
			+ "/app/feedback/create.dhtml";
	/**
	 * 获取支付信息接口
	 */
	public static String getPayment = url + "/app/placeindent/payment.dhtml";

	/**
	 * 报名联赛
	 */
	public static String signUpLeague = url + "/app/compe/signUp.dhtml";
	/**
	 * 退出登录
	 */
	public static String logout = url + "/app/USER/logout.dhtml";
	/**
	 * 确定或者拒绝约战接口 
	 */
	public static String challengeOperate = url + "/app/invite/setChallengeOperate.dhtml";
	/**
	 * 获取轮播图等接口 
	 */
	public static String getFistPagePicList = url + "/app/FIRSTPAGE/getFistPagePicList.dhtml";
	/**
	 * 提交订单时检测时间冲突接口
	 */
	public static String getStatusForIndent = url +"/app/place/getStatusForIndent.dhtml";
	/**
	 * 保存崩溃日志接口
	 */
	public static String saveCrashLog = url + "/app/system/systemErrorLog.dhtml";
	/**
	 * 消息-系统消息
	 */
	public static String xitongnews = url + "/app/sysmessage/getList.dhtml";
	/**
	 * 发送约战聊天记录
	 */
	public static String challengeChat = url + "/app/throw/challengeChat.dhtml";
	/**
	 * 获取约战聊天记录
	 */
	public static String challengeChatList = url + "/app/throw/getChallengeChat.dhtml";
	/**
	 * 发布约战消息
	 */
	public static String publishFight = url + "/app/fight/publishFight.dhtml";
	/**
	 * 编辑约战消息
	 */
	public static String editFight = url + "/app/fight/editFight.dhtml";
	/**
	 * 约战列表
	 */
	public static String fightList = url + "/app/fight/fightList.dhtml";
	/**
	 * 我的约战列表
	 */
	public static String myFightList = url + "/app/fight/myFightList.dhtml";
	/**
	 * 删除约战消息
	 */
	public static String delFight = url + "/app/fight/delFight.dhtml";
	/**
	 * 约战详情
	 */
	public static String fightDetail = url + "/app/fight/fightDetail.dhtml";
	/**
	 * 发起对战
	 */
	public static String battle = url + "/app/fight/battle.dhtml";
	/**
	 * 我的对战通告-- 页
	 */
	public static String myBattle = url + "/app/fight/allFightList.dhtml";
	/**
	 * 更改对战队伍状态
	 */
	public static String updateState = url + "/app/fight/updateState.dhtml";
	/**
	 * 对战聊天
	 */
	public static String fightChat = url + "/app/fight/fightChat.dhtml";
	
	/**
	 * 修改第一个fragment里面的数据
	 * /app/user/modifyInfo.dhtml
	 */
	public static String modifyDetailMessageFirstFragment=url+"/app/user/modifyInfo.dhtml";
	/**
	 * 修改第三个fragment里面的数据
	 * /app/user/modifyAbility.dhtml
	 */
	public static String modifyPowerDetailMessage=url+"/app/user/modifyAbility.dhtml";
	/**
	 * 所以能力值
	 */
	public static String getAbilityList=url + "/app/user/abilityList.dhtml";
	/**
	 * 获取所有好朋友印象
	 */
	public static String getAllFriendsImpressions=url+"/app/user/impressionList.dhtml";
	/**
	 * 用户添加印象
	 */
	public static String addImpression =url+"/app/user/addImpression.dhtml";
	/**
	 * 删除印象
	 */
	public static String delImpression=url+"/app/user/delImpression.dhtml";
	/**
	 * 注册以后图片
	 */
	public static String getWelcomeItem=url+"/app/user/welcome.dhtml";
	/**
	 * 根据好朋友设置印象状态
	 */
	public static String getSelectedImpressions=url+"/app/user/userImpressList.dhtml";
	/**
	 * 根据好朋友ID 获得印象
	 */
	public static String getAllSelectedImpressions=url+"/app/user/getUImperssions.dhtml";
	/**
	 * 创建私有相册
	 */
	public static String createAlbum=url+"/app/album/createAlbum.dhtml";
	/**
	 * 修改私有相册
	 */
	public static String modifyAlbum=url+"/app/album/modifyAlbum.dhtml";
	/**
	 * 删除私有相册
	 */
	public static String delAlbum=url+"/app/album/delAlbum.dhtml";
	/**
	 * 获得私有相册列表
	 */
	public static String getAlbumList=url+"/app/album/albumList.dhtml";
	/**
	 * 获得私有相册图片列表
	 */
	public static String getAlbumImgList=url+"/app/album/imgList.dhtml";
	/**
	 * 批量上传私有相册图片
	 */
	public static String uploadImgs=url+"/app/album/uploadImgs.dhtml";
	
	/**
	 * 删除私有相册图片 
	 */
	public static String delImg=url+"/app/album/delImg.dhtml";
	/**
	 * 创建群相册
	 */
	public static String createTeamAlbum=url+"/app/teamAlbum/createAlbum.dhtml";
	/**
	 * 修改
	 */
	public static String modifyTeamAlbum=url+"/app/teamAlbum/modifyAlbum.dhtml";
	
	/**
	 * 删除群相册
	 */
	public static String delTeamAlbum=url+"/app/teamAlbum/delAlbum.dhtml";
	/**
	 * 获得群相册列表
	 */
	public static String getTeamAlbumList=url+"/app/teamAlbum/albumList.dhtml";
	/**
	 * 获得群相册图片列表
	 */
	public static String getTeamAlbumImgList=url+"/app/teamAlbum/imgList.dhtml";
	/**
	 * 批量上传群相册图片
	 */
	public static String uploadTeamImgs=url+"/app/teamAlbum/uploadImgs.dhtml";
	/**
	 * 群相册删除相册
	 */
	public static String delTeamImg=url+"/app/teamAlbum/delImg.dhtml";
	
	/**
	 * 获得用户能力值数据
	 */
	public static String getTeamPlayInfos=url+"/team/getTeamUsersInfo.dhtml";
	/**
	 * 设置队员为队长或者副队长
	 */
	public static String setCaptain=url+"/USER/setCap.dhtml";
	/**
	 * 设置队员为队长
	 */
	public static String setLeader=url+"/USER/setLeader.dhtml";
	/**
	 * 这册接口
	 */
	public static String newRegist=url+"/app/user/regist.dhtml";
	/**
	 * 上传用户头像
	 */
	public static String uploadHeadImg=url+"/app/user/uploadPhoto.dhtml";
	/**
	 * 俱乐部卡查找
	 */
	public static String findCompetCard=url+"/app/competCard/find.dhtml";
	/**
	 * 领取/购买会员卡
	 */
	public static String createCompetCard=url+"/app/competCard/create.dhtml";
}
