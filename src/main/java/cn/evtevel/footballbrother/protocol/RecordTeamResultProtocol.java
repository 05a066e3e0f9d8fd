/*
 * Submits the result of an arranged match. The constructor stores nine id and score strings,
 * getParams turns them into nine form pairs, getKey returns Url.getRcordTeamResult, and parseJson
 * reads the reply as a SubmitEnterResult. Every value, scores included, travels as a string
 * exactly as the caller supplies it.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.SubmitEnterResult;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 录入约战比赛结果
 */

public class RecordTeamResultProtocol extends CachedDataLoader {

	/**
	 * Each field is sent under its own name as one pair, so renaming a field here does not change
	 * what is sent, but editing the pair name in getParams does.
	 */
	private String inviteGameId;
	private String placeId;
	private String placeTypeId;
	private String placeTimeId;
	private String myTeamId;
	private String appTeamId;
	/**
	 * Goal counts are kept as text, e.g. "2" and "1" for a 2-1 result, and nothing checks that
	 * they are numbers.
	 */
	private String myTeamNum;
	private String oppTeamNum;
	private String recordUserId;

	/**
	 * With this form every pair built in getParams carries a null value.
	 */
	public RecordTeamResultProtocol() {
		super();
	}

	/**
	 * @param inviteGameId
	 *            邀请比赛的id
	 * @param placeId
	 *            场地id
	 * @param placeTypeId
	 *            场地类型id
	 * @param placeTimeId
	 *            场地时间id
	 * @param myTeamId
	 *            自己球队id
	 * @param appTeamId
	 *            对方球队id
	 * @param myTeamNum
	 *            自己球队进球数
	 * @param oppTeamNum
	 *            对方球队进球数
	 * @param recordUserId
	 *            录入人id
	 */
	public RecordTeamResultProtocol(String inviteGameId, String placeId,
			String placeTypeId, String placeTimeId, String myTeamId,
			String appTeamId, String myTeamNum, String oppTeamNum,
			String recordUserId) {
		super();
		this.inviteGameId = inviteGameId;
		this.placeId = placeId;
		this.placeTypeId = placeTypeId;
		this.placeTimeId = placeTimeId;
		this.myTeamId = myTeamId;
		this.appTeamId = appTeamId;
		this.myTeamNum = myTeamNum;
		this.oppTeamNum = oppTeamNum;
		this.recordUserId = recordUserId;
	}

	public SubmitEnterResult parseSubmitEnterResult(String json) {
		// Null or empty text gives null; malformed JSON makes Gson throw rather than returning
		// null.
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			return gson.fromJson(json, SubmitEnterResult.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.getRcordTeamResult;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		// The nine pairs are added in the same order as the constructor arguments. A null argument
		// still produces a pair, with a null value.
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair paramsInviteGameId = new BasicNameValuePair(
				"inviteGameId", inviteGameId);// 约战邀请id
		BasicNameValuePair paramsPlaceId = new BasicNameValuePair("placeId",
				placeId);// 场地ID
		BasicNameValuePair paramsPlaceidType = new BasicNameValuePair(
				"placeTypeId", placeTypeId); // 场地类型
		BasicNameValuePair paramsPlaceidTime = new BasicNameValuePair(
				"placeTimeId", placeTimeId);// 场地时间
		BasicNameValuePair paramsMyTeamId = new BasicNameValuePair("myTeamId",
				myTeamId);// 自己球队id
		BasicNameValuePair paramappTeamId = new BasicNameValuePair("appTeamId",
				appTeamId);// 对方球队id
		BasicNameValuePair paramsMyTeamNum = new BasicNameValuePair(
				"myTeamNum", myTeamNum);// 自己球队进球数
		BasicNameValuePair paramsOppTeamNum = new BasicNameValuePair(
				"oppTeamNum", oppTeamNum);// 对方球队进球数
		BasicNameValuePair paramsRecordUserId = new BasicNameValuePair(
				"recordUserId", recordUserId);// 录入人userid

		parameters.add(paramsInviteGameId);
		parameters.add(paramsPlaceId);
		parameters.add(paramsPlaceidType);
		parameters.add(paramsPlaceidTime);
		parameters.add(paramsMyTeamId);
		parameters.add(paramappTeamId);
		parameters.add(paramsMyTeamNum);
		parameters.add(paramsOppTeamNum);
		parameters.add(paramsRecordUserId);
		return parameters;
	}

	@Override
	public Object parseJson(String json) {
		return parseSubmitEnterResult(json);
	}

}
