/*
 * Caches team records in one local SQLite table and converts rows to and from TeamGroup objects.
 * Writes go through saveTeamGroup for one row, or through saveTeamGroupList, which empties the
 * table and then inserts the whole list; deleteTeamGroup removes rows by their easegroupid value.
 * The three read methods each scan rows into a fresh HashMap. getTeamGroupList keys the map by
 * easegroupid, while the other two key it by team id, so callers can pick a lookup key. Every
 * method uses the one helper obtained in the constructor and does no work when the database
 * reports itself not open.
 */
package cn.evtevel.footballbrother.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.evtevel.footballbrother.im.domain.TeamGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamGroupDao {
	 /**
	  * Column names shared by the writers and readers. The readers look every column up by name
	  * through getColumnIndex, which returns -1 for an unknown name. So each name read below must
	  * match a real column of the table, or the getString call on that row fails.
	  */
	 public static final String TABLE_NAME="teamgroups";
	 public static final String COLUMN_TEAM_ID = "teamid";
	 public static final String COLUMN_EASEGROUP_ID = "easegroupid";
	 public static final String COLUMN_AREA_NAME = "areaname";
	 public static final String COLUMN_CAPTAIN_ID = "captainid";
	 public static final String COLUMN_CAPTAIN_NAME = "captainname";
	 public static final String COLUMN_CITY_NAME = "cityname";
	 public static final String COLUMN_CREATOR = "creator";
	 public static final String COLUMN_CREATOR_NAME = "creatorname";
	 public static final String COLUMN_CREATOR_PHONE = "creatorphone";
	 public static final String COLUMN_FLAGURL= "flagurl";
	 public static final String COLUMN_FOUNDDATE= "founddate";
	 public static final String COLUMN_IFLIVE= "iflive";
	 public static final String COLUMN_PROVINCEID= "provinceid";
	 public static final String COLUMN_TEAMADDR= "teamaddr";
	 public static final String COLUMN_TEAMDESC= "teamdesc";
	 public static final String COLUMN_TEAMLEADER_ID= "teamleaderid";
	 public static final String COLUMN_TEAMLEADER_NAME= "teamleadername";
	 public static final String COLUMN_TLEVEL= "tlevel";
	 public static final String COLUMN_TNAME= "tname";
	 public static final String COLUMN_RECRUIT= "recruit";
	 public static final String COLUMN_TEAMTYPE= "teamtype";
	 public static final String COLUMN_TEAMRESULT= "teamresult";
	 public static final String COLUMN_TEAMNUM= "teamNum";
	 public static final String COLUMN_TCITY_ID= "tcity";
	 public static final String COLUMN_TAREA_ID= "tarea";
	 public static final String COLUMN_AVGAGE="avgAge";
	 public static final String COLUMN_FDATE="fdate";
	 public static final String COLUMN_SKILL="skill";
	 public static final String PREF_TEAM_TABLE_NAME = "team_pref";
	 public static final String COLUMN_TEAM_NAME_DISABLED_IDS = "team_disabled_ids";
	 public static final String COLUMN_TEAM_NAME_DISABLED_GROUPS = "team_disabled_groups";
	 
	/**
	 * Source of every database handle used here; each method asks it for a readable or writable
	 * database per call rather than holding one open.
	 */
	private DbOpenHelper dbHelper;
	/**
	 * The helper comes from DbOpenHelper.getInstance, so the DAO itself keeps no connection state
	 * beyond this reference.
	 */
	public TeamGroupDao(Context context) {
		dbHelper=DbOpenHelper.getInstance(context);
	}
	/**
	 * Removes every row whose easegroupid equals the argument; if no row matches, nothing changes
	 * and no error is raised.
	 */
	public void deleteTeamGroup(String easegroupid) {
		SQLiteDatabase db=dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			// The id is passed as a bound argument rather than concatenated into the SQL, so
			// quotes or other special characters in it cannot change the statement.
			db.delete(TABLE_NAME, COLUMN_EASEGROUP_ID+" = ?", new String[]{easegroupid});
		}
	}

	/**
	 * Returns all cached teams keyed by easegroupid. The result is an empty map when the table is
	 * empty or the database is not open. Rows that share an easegroupid collapse into one entry
	 * holding whichever row the cursor returns last. Rows with a null easegroupid all land under
	 * the single null key that HashMap allows.
	 */
	public Map<String,TeamGroup> getTeamGroupList(){
		SQLiteDatabase db=dbHelper.getReadableDatabase();
		Map<String,TeamGroup> groups=new HashMap<String, TeamGroup>();
		if(db.isOpen()){
			// Selecting every column lets the loop below read each field by its name, whatever
			// order the schema declares the columns in.
			Cursor cursor=db.rawQuery("select * from "+ TABLE_NAME, null);
			while(cursor.moveToNext()){
				// Each field is read as text; a SQL NULL comes back as a Java null and is passed
				// straight to the setter.
				String ID=cursor.getString(cursor.getColumnIndex(COLUMN_TEAM_ID));
				String easemobgroup=cursor.getString(cursor.getColumnIndex(COLUMN_EASEGROUP_ID));
				String areaname=cursor.getString(cursor.getColumnIndex(COLUMN_AREA_NAME));
				String captainid=cursor.getString(cursor.getColumnIndex(COLUMN_CAPTAIN_ID));
				String captainname=cursor.getString(cursor.getColumnIndex(COLUMN_CAPTAIN_NAME));
				String cityname=cursor.getString(cursor.getColumnIndex(COLUMN_CITY_NAME));
				String creator=cursor.getString(cursor.getColumnIndex(COLUMN_CREATOR));
				String creatorname=cursor.getString(cursor.getColumnIndex(COLUMN_CREATOR_NAME));
				String creatorphone=cursor.getString(cursor.getColumnIndex(COLUMN_CREATOR_PHONE));
				String flagurl=cursor.getString(cursor.getColumnIndex(COLUMN_FLAGURL));
				String founddate=cursor.getString(cursor.getColumnIndex(COLUMN_FOUNDDATE));
				String iflive=cursor.getString(cursor.getColumnIndex(COLUMN_IFLIVE));
				String provinceid=cursor.getString(cursor.getColumnIndex(COLUMN_PROVINCEID));
				String teamaddr=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMADDR));
				String teamdesc=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMDESC));
				String teamleaderid=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMLEADER_ID));
				String teamleadername=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMLEADER_NAME));
				String tlevel=cursor.getString(cursor.getColumnIndex(COLUMN_TLEVEL));
				String tname=cursor.getString(cursor.getColumnIndex(COLUMN_TNAME));
				String recruit=cursor.getString(cursor.getColumnIndex(COLUMN_RECRUIT));
				String teamtype=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMTYPE));
				String teamNum=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMNUM));
				String teamResult=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMRESULT));
				String tcity=cursor.getString(cursor.getColumnIndex(COLUMN_TCITY_ID));
				String tarea=cursor.getString(cursor.getColumnIndex(COLUMN_TAREA_ID));
				String fdate=cursor.getString(cursor.getColumnIndex(COLUMN_FDATE));
				String skill=cursor.getString(cursor.getColumnIndex(COLUMN_SKILL));
				String avgAge=cursor.getString(cursor.getColumnIndex(COLUMN_AVGAGE));
				
				// A new TeamGroup is built for every row, so the returned map never shares objects
				// with earlier calls.
				TeamGroup group=new TeamGroup();
				group.setID(ID);
				group.setEasegroupid(easemobgroup);
				group.setAreaname(areaname);
				group.setCaptainid(captainid);
				group.setCaptainname(captainname);
				group.setCityname(cityname);
				group.setCreator(creator);
				group.setCreatorname(creatorname);
				group.setCreatorphone(creatorphone);
				group.setFlagurl(flagurl);
				group.setFounddate(founddate);
				group.setIflive(iflive);
				group.setProvinceid(provinceid);
				group.setTeamaddr(teamaddr);
				group.setTeamdesc(teamdesc);
				group.setTeamleaderid(teamleaderid);
				group.setTeamleadername(teamleadername);
				group.setTlevel(tlevel);
				group.setTname(tname);
				group.setIsrecruit(recruit);
				group.setTeamtype(teamtype);
				group.setTeamNum(teamNum);
				group.setTeamresult(teamResult);
				group.setTcity(tcity);
				group.setTarea(tarea);
				group.setAvgAge(avgAge);
				group.setFdate(fdate);
				group.setSkill(skill);
				
				// Keyed by easegroupid, unlike the two methods below. Example: with rows (team id
				// 7, group g1) and (team id 9, group g1), this map holds one entry under g1, while
				// getTeamIdGroupList holds two entries, under 7 and 9.
				groups.put(easemobgroup, group);
			}
			cursor.close();
		}
		return groups;
	}
	
	/**
	 * Returns the teams whose captainid column equals the given id, keyed by team id. The filter
	 * compares against the captainid column, not the teamleaderid column. The result is an empty
	 * map when nothing matches or the database is not open.
	 */
	public Map<String,TeamGroup> getTeamGroupListLeader(String leaderid){
		SQLiteDatabase db=dbHelper.getReadableDatabase();
		Map<String,TeamGroup> groups=new HashMap<String, TeamGroup>();
		if(db.isOpen()){
			// bound as text; a null id is matched as "null" rather than rejected
			Cursor cursor=db.rawQuery("select * from "+ TABLE_NAME +" where "+COLUMN_CAPTAIN_ID+" = ?", new String[]{String.valueOf(leaderid)});
			while(cursor.moveToNext()){
				String ID=cursor.getString(cursor.getColumnIndex(COLUMN_TEAM_ID));
				String easemobgroup=cursor.getString(cursor.getColumnIndex(COLUMN_EASEGROUP_ID));
				String areaname=cursor.getString(cursor.getColumnIndex(COLUMN_AREA_NAME));
				String captainid=cursor.getString(cursor.getColumnIndex(COLUMN_CAPTAIN_ID));
				String captainname=cursor.getString(cursor.getColumnIndex(COLUMN_CAPTAIN_NAME));
				String cityname=cursor.getString(cursor.getColumnIndex(COLUMN_CITY_NAME));
				String creator=cursor.getString(cursor.getColumnIndex(COLUMN_CREATOR));
				String creatorname=cursor.getString(cursor.getColumnIndex(COLUMN_CREATOR_NAME));
				String creatorphone=cursor.getString(cursor.getColumnIndex(COLUMN_CREATOR_PHONE));
				String flagurl=cursor.getString(cursor.getColumnIndex(COLUMN_FLAGURL));
				String founddate=cursor.getString(cursor.getColumnIndex(COLUMN_FOUNDDATE));
				String iflive=cursor.getString(cursor.getColumnIndex(COLUMN_IFLIVE));
				String provinceid=cursor.getString(cursor.getColumnIndex(COLUMN_PROVINCEID));
				String teamaddr=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMADDR));
				String teamdesc=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMDESC));
				String teamleaderid=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMLEADER_ID));
				String teamleadername=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMLEADER_NAME));
				String tlevel=cursor.getString(cursor.getColumnIndex(COLUMN_TLEVEL));
				String tname=cursor.getString(cursor.getColumnIndex(COLUMN_TNAME));
				String recruit=cursor.getString(cursor.getColumnIndex(COLUMN_RECRUIT));
				String teamtype=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMTYPE));
				String teamNum=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMNUM));
				String teamResult=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMRESULT));
				String tcity=cursor.getString(cursor.getColumnIndex(COLUMN_TCITY_ID));
				String tarea=cursor.getString(cursor.getColumnIndex(COLUMN_TAREA_ID));
				String fdate=cursor.getString(cursor.getColumnIndex(COLUMN_FDATE));
				String skill=cursor.getString(cursor.getColumnIndex(COLUMN_SKILL));
				String avgAge=cursor.getString(cursor.getColumnIndex(COLUMN_AVGAGE));
				// Writes the team result and type of every matched row to standard output.
				System.out.println("dbbbb=="+teamResult+"teamtype=="+teamtype);
				TeamGroup group=new TeamGroup();
				group.setID(ID);
				group.setEasegroupid(easemobgroup);
				group.setAreaname(areaname);
				group.setCaptainid(captainid);
				group.setCaptainname(captainname);
				group.setCityname(cityname);
				group.setCreator(creator);
				group.setCreatorname(creatorname);
				group.setCreatorphone(creatorphone);
				group.setFlagurl(flagurl);
				group.setFounddate(founddate);
				group.setIflive(iflive);
				group.setProvinceid(provinceid);
				group.setTeamaddr(teamaddr);
				group.setTeamdesc(teamdesc);
				group.setTeamleaderid(teamleaderid);
				group.setTeamleadername(teamleadername);
				group.setTlevel(tlevel);
				group.setTname(tname);
				group.setIsrecruit(recruit);
				group.setTeamtype(teamtype);
				group.setTeamNum(teamNum);
				group.setTeamresult(teamResult);
				group.setTcity(tcity);
				group.setTarea(tarea);
				group.setAvgAge(avgAge);
				group.setFdate(fdate);
				group.setSkill(skill);
				
				// Keyed by team id, so two rows for the same captain with different ids both
				// survive, while rows sharing an id collapse to the last one read.
				groups.put(ID, group);
			}
			cursor.close();
		}
		return groups;
	}
	
	/**
	 * Returns every cached team keyed by team id instead of easegroupid. Apart from that key, it
	 * reads the same columns into the same TeamGroup fields as getTeamGroupList.
	 */
	public Map<String,TeamGroup> getTeamIdGroupList(){
		SQLiteDatabase db=dbHelper.getReadableDatabase();
		Map<String,TeamGroup> groups=new HashMap<String, TeamGroup>();
		if(db.isOpen()){
			Cursor cursor=db.rawQuery("select * from "+ TABLE_NAME, null);
			while(cursor.moveToNext()){
				String ID=cursor.getString(cursor.getColumnIndex(COLUMN_TEAM_ID));
				String easemobgroup=cursor.getString(cursor.getColumnIndex(COLUMN_EASEGROUP_ID));
				String areaname=cursor.getString(cursor.getColumnIndex(COLUMN_AREA_NAME));
				String captainid=cursor.getString(cursor.getColumnIndex(COLUMN_CAPTAIN_ID));
				String captainname=cursor.getString(cursor.getColumnIndex(COLUMN_CAPTAIN_NAME));
				String cityname=cursor.getString(cursor.getColumnIndex(COLUMN_CITY_NAME));
				String creator=cursor.getString(cursor.getColumnIndex(COLUMN_CREATOR));
				String creatorname=cursor.getString(cursor.getColumnIndex(COLUMN_CREATOR_NAME));
				String creatorphone=cursor.getString(cursor.getColumnIndex(COLUMN_CREATOR_PHONE));
				String flagurl=cursor.getString(cursor.getColumnIndex(COLUMN_FLAGURL));
				String founddate=cursor.getString(cursor.getColumnIndex(COLUMN_FOUNDDATE));
				String iflive=cursor.getString(cursor.getColumnIndex(COLUMN_IFLIVE));
				String provinceid=cursor.getString(cursor.getColumnIndex(COLUMN_PROVINCEID));
				String teamaddr=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMADDR));
				String teamdesc=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMDESC));
				String teamleaderid=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMLEADER_ID));
				String teamleadername=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMLEADER_NAME));
				String tlevel=cursor.getString(cursor.getColumnIndex(COLUMN_TLEVEL));
				String tname=cursor.getString(cursor.getColumnIndex(COLUMN_TNAME));
				String recruit=cursor.getString(cursor.getColumnIndex(COLUMN_RECRUIT));
				String teamtype=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMTYPE));
				String teamNum=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMNUM));
				String teamResult=cursor.getString(cursor.getColumnIndex(COLUMN_TEAMRESULT));
				String tcity=cursor.getString(cursor.getColumnIndex(COLUMN_TCITY_ID));
				String tarea=cursor.getString(cursor.getColumnIndex(COLUMN_TAREA_ID));
				String avgAge=cursor.getString(cursor.getColumnIndex(COLUMN_AVGAGE));
				String fdate=cursor.getString(cursor.getColumnIndex(COLUMN_FDATE));
				String skill=cursor.getString(cursor.getColumnIndex(COLUMN_SKILL));
				System.out.println("dbbbb=="+teamResult+"teamtype=="+teamtype);
				TeamGroup group=new TeamGroup();
				group.setID(ID);
				group.setEasegroupid(easemobgroup);
				group.setAreaname(areaname);
				group.setCaptainid(captainid);
				group.setCaptainname(captainname);
				group.setCityname(cityname);
				group.setCreator(creator);
				group.setCreatorname(creatorname);
				group.setCreatorphone(creatorphone);
				group.setFlagurl(flagurl);
				group.setFounddate(founddate);
				group.setIflive(iflive);
				group.setProvinceid(provinceid);
				group.setTeamaddr(teamaddr);
				group.setTeamdesc(teamdesc);
				group.setTeamleaderid(teamleaderid);
				group.setTeamleadername(teamleadername);
				group.setTlevel(tlevel);
				group.setTname(tname);
				group.setIsrecruit(recruit);
				group.setTeamtype(teamtype);
				group.setTeamNum(teamNum);
				group.setTeamresult(teamResult);
				group.setTcity(tcity);
				group.setTarea(tarea);
				group.setAvgAge(avgAge);
				group.setFdate(fdate);
				group.setSkill(skill);
				
				// If several rows carry the same team id, the later row read overwrites the
				// earlier one, and rows with a null id share the null key.
				groups.put(ID, group);
			}
			cursor.close();
		}
		return groups;
	}

	/**
	 * Writes one team with SQLite's insert-or-replace. If the new row collides with an existing
	 * row on a unique key of the table, the old row is deleted and this one inserted in its place.
	 * Otherwise the row is simply added.
	 */
	public void saveTeamGroup(TeamGroup group) {
		SQLiteDatabase db=dbHelper.getWritableDatabase();
		ContentValues values=new ContentValues();
		// Team id and easegroupid are always put, even when null, so a null here becomes SQL NULL
		// in the row instead of being left out.
		values.put(COLUMN_TEAM_ID, group.getID());
		values.put(COLUMN_EASEGROUP_ID, group.getEasegroupid());
		// Every other field is put only when it is non-null. Because replace inserts a whole new
		// row rather than updating the old one, a field left out here does not keep its earlier
		// value. It takes the column's default in the new row.
		if (group.getAreaname() != null) {
			values.put(COLUMN_AREA_NAME, group.getAreaname());
		}
		if (group.getCaptainid() != null) {
			values.put(COLUMN_CAPTAIN_ID, group.getCaptainid());
		}
		if (group.getCaptainname() != null) {
			values.put(COLUMN_CAPTAIN_NAME, group.getCaptainname());
		}
		if (group.getCityname() != null) {
			values.put(COLUMN_CITY_NAME, group.getCityname());
		}
		if (group.getCreator() != null) {
			values.put(COLUMN_CREATOR, group.getCreator());
		}
		if (group.getCreatorname() != null) {
			values.put(COLUMN_CREATOR_NAME, group.getCreatorname());
		}
		if (group.getCreatorphone() != null) {
			values.put(COLUMN_CREATOR_PHONE, group.getCreatorphone());
		}
		if (group.getFlagurl() != null) {
			values.put(COLUMN_FLAGURL, group.getFlagurl());
		}
		if (group.getFounddate() != null) {
			values.put(COLUMN_FOUNDDATE, group.getFounddate());
		}
		if (group.getIflive() != null) {
			values.put(COLUMN_IFLIVE, group.getIflive());
		}
		if (group.getProvinceid() != null) {
			values.put(COLUMN_PROVINCEID, group.getProvinceid());
		}
		if (group.getTeamaddr() != null) {
			values.put(COLUMN_TEAMADDR, group.getTeamaddr());
		}
		if (group.getTeamdesc() != null) {
			values.put(COLUMN_TEAMDESC, group.getTeamdesc());
		}
		if (group.getTeamleaderid() != null) {
			values.put(COLUMN_TEAMLEADER_ID, group.getTeamleaderid());
		}
		if (group.getTeamleadername() != null) {
			values.put(COLUMN_TEAMLEADER_NAME, group.getTeamleadername());
		}
		if (group.getTlevel() != null) {
			values.put(COLUMN_TLEVEL, group.getTlevel());
		}
		if (group.getTname() != null) {
			values.put(COLUMN_TNAME, group.getTname());
		}
		if (group.getIsrecruit() != null) {
			values.put(COLUMN_RECRUIT, group.getIsrecruit());
		}
		if (group.getTeamtype() != null) {
			values.put(COLUMN_TEAMTYPE, group.getTeamtype());
		}
		if (group.getTeamresult() != null) {
			values.put(COLUMN_TEAMRESULT, group.getTeamresult());
		}
		if (group.getTeamNum() != null) {
			values.put(COLUMN_TEAMNUM, group.getTeamNum());
		}
		if (group.getTcity() != null) {
			values.put(COLUMN_TCITY_ID, group.getTcity());
		}
		if (group.getTarea() != null) {
			values.put(COLUMN_TAREA_ID, group.getTarea());
		}
		if (group.getAvgAge() != null) {
			values.put(COLUMN_AVGAGE, group.getAvgAge());
		}
		if (group.getSkill() != null) {
			values.put(COLUMN_SKILL, group.getSkill());
		}
		if (group.getFdate() != null) {
			values.put(COLUMN_FDATE, group.getFdate());
		}
		if(db.isOpen()){
			// The open check comes after the values are built, so a closed database means the team
			// is simply not written and the caller sees no exception.
			db.replace(TABLE_NAME, null, values);
		}
	}
	/**
	 * Replaces the cached set with exactly the given list. The table is cleared first, so teams
	 * missing from the list disappear from the cache. An empty list leaves the table empty. A null
	 * list throws once the loop starts, after the table has already been cleared.
	 */
	public void saveTeamGroupList(List<TeamGroup> teamgrouplist) {
		SQLiteDatabase db=dbHelper.getWritableDatabase();
		if(db.isOpen()){
			// Passing null as both the where clause and its arguments deletes every row in the
			// table.
			db.delete(TABLE_NAME, null, null);
			// Each team is written with its own replace call. If two entries collide on a unique
			// key, the later entry in the list wins.
			for(TeamGroup teamgroup:teamgrouplist){
				ContentValues values=new ContentValues();
				values.put(COLUMN_TEAM_ID, teamgroup.getID());
				if (teamgroup.getAreaname() != null) {
					values.put(COLUMN_AREA_NAME, teamgroup.getAreaname());
				}
				// Unlike saveTeamGroup, easegroupid is put only when non-null here; only the team
				// id is put unconditionally.
				if (teamgroup.getEasegroupid() != null) {
					values.put(COLUMN_EASEGROUP_ID, teamgroup.getEasegroupid());
				}
				if (teamgroup.getCaptainid() != null) {
					values.put(COLUMN_CAPTAIN_ID, teamgroup.getCaptainid());
				}
				if (teamgroup.getCaptainname() != null) {
					values.put(COLUMN_CAPTAIN_NAME, teamgroup.getCaptainname());
				}
				if (teamgroup.getCityname() != null) {
					values.put(COLUMN_CITY_NAME, teamgroup.getCityname());
				}
				if (teamgroup.getCreator() != null) {
					values.put(COLUMN_CREATOR, teamgroup.getCreator());
				}
				if (teamgroup.getCreatorname() != null) {
					values.put(COLUMN_CREATOR_NAME, teamgroup.getCreatorname());
				}
				if (teamgroup.getCreatorphone() != null) {
					values.put(COLUMN_CREATOR_PHONE, teamgroup.getCreatorphone());
				}
				if (teamgroup.getFlagurl() != null) {
					values.put(COLUMN_FLAGURL, teamgroup.getFlagurl());
				}
				if (teamgroup.getFounddate() != null) {
					values.put(COLUMN_FOUNDDATE, teamgroup.getFounddate());
				}
				if (teamgroup.getIflive() != null) {
					values.put(COLUMN_IFLIVE, teamgroup.getIflive());
				}
				if (teamgroup.getProvinceid() != null) {
					values.put(COLUMN_PROVINCEID, teamgroup.getProvinceid());
				}
				if (teamgroup.getTeamaddr() != null) {
					values.put(COLUMN_TEAMADDR, teamgroup.getTeamaddr());
				}
				if (teamgroup.getTeamdesc() != null) {
					values.put(COLUMN_TEAMDESC, teamgroup.getTeamdesc());
				}
				if (teamgroup.getTeamleaderid() != null) {
					values.put(COLUMN_TEAMLEADER_ID, teamgroup.getTeamleaderid());
				}
				if (teamgroup.getTeamleadername() != null) {
					values.put(COLUMN_TEAMLEADER_NAME, teamgroup.getTeamleadername());
				}
				if (teamgroup.getTlevel() != null) {
					values.put(COLUMN_TLEVEL, teamgroup.getTlevel());
				}
				if (teamgroup.getTname() != null) {
					values.put(COLUMN_TNAME, teamgroup.getTname());
				}
				if (teamgroup.getIsrecruit() != null) {
					values.put(COLUMN_RECRUIT, teamgroup.getIsrecruit());
				}
				if (teamgroup.getTeamresult() != null) {
					values.put(COLUMN_TEAMRESULT, teamgroup.getTeamresult());
				}
				if (teamgroup.getTeamtype() != null) {
					values.put(COLUMN_TEAMTYPE, teamgroup.getTeamtype());
				}
				if (teamgroup.getTeamNum() != null) {
					values.put(COLUMN_TEAMNUM, teamgroup.getTeamNum());
				}
				if (teamgroup.getTcity() != null) {
					values.put(COLUMN_TCITY_ID, teamgroup.getTcity());
				}
				if (teamgroup.getTarea() != null) {
					values.put(COLUMN_TAREA_ID, teamgroup.getTarea());
				}
				if (teamgroup.getAvgAge() != null) {
					values.put(COLUMN_AVGAGE, teamgroup.getAvgAge());
				}
				if (teamgroup.getSkill() != null) {
					values.put(COLUMN_SKILL, teamgroup.getSkill());
				}
				if (teamgroup.getFdate() != null) {
					values.put(COLUMN_FDATE, teamgroup.getFdate());
				}
				// Uses the same insert-or-replace as saveTeamGroup. Because the table was emptied
				// above, a collision can only come from an earlier entry of this same list.
				db.replace(TABLE_NAME, null, values);
			}
		}
	}
}
