/*
 * Team album page with two loading paths. onLoad fetches the list for the loading page and
 * onCreateSuccessedView binds whatever it found. Each onResume also starts AlbumLoadThread2, whose
 * result TeamPhotosHandler applies. Both paths, the handler and the delete and click listeners
 * share albums, photoAdapter and the views through package access.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.EditTeamPhotosActivity;
import cn.evtevel.footballbrother.adapter.NewTeamMsgPhotoAdapter;
import cn.evtevel.footballbrother.adapter.OnIndexSelectedListener;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.AlbumListBean;
import cn.evtevel.footballbrother.protocol.TeamAlbumListProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.MiscUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import java.util.List;

/**
 * 球队相册
 */
public class TeamPhotosFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Message codes shared with AlbumLoadThread2 and TeamPhotosHandler; the handler switches on
	 * these exact values.
	 */
	protected static final int			MSG_SHOW_LIST	= 101;

	protected static final int			MSG_SHOW_EMPTY	= 100;

	private static final int			REQUEST_EDIT_ALBUM = 20;
	
	View								rootView		= null;

	LinearLayout						emptyLayout;
	ListView							photoList;

	NewTeamMsgPhotoAdapter				photoAdapter;

	OnIndexSelectedListener				deleteListener	= new PhotoDeleteAdapterListener(this);

	/**
	 * The no-argument Handler constructor binds it to the looper of the thread that builds the
	 * fragment, where AlbumLoadThread2's messages are handled.
	 */
	Handler								handler			= new TeamPhotosHandler(this);

	List<AlbumListBean.AlbumList>	albums;
	String userId;

	AlbumListBean albumListBean;

	String teamId;

	String role;
	private static final int REQUEST_CODE_25 = 25;
	
	public TeamPhotosFragment() {
	}

	public TeamPhotosFragment(String role, String teamId) {
		this.role = role;
		this.teamId = teamId;
		// Kept as arguments too, so that a fragment the system recreates gets them back in onCreate.
		Bundle args = new Bundle();
		args.putString("role", role);
		args.putString("teamId", teamId);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires arguments set through the two-argument constructor or setArguments; role and
		// teamId are read back from them.
		role = getArguments().getString("role");
		teamId = getArguments().getString("teamId");
	}

	private Button addAlbumButton;
	private void initViews() {
		// Only role "1" sees the create-album button; any other value, including null, hides it.
		if ("1".equals(this.role)) {
			this.addAlbumButton.setVisibility(View.VISIBLE);
		} else {
			this.addAlbumButton.setVisibility(View.GONE);
		}
		
		// albums stays null until some load returns a non-empty list, so null shows the empty
		// layout instead of the list.
		if (this.albums != null) {
			this.photoAdapter = new NewTeamMsgPhotoAdapter(getActivity(), this.albums, this.teamId, this.role);
			this.photoAdapter.setDelListener(this.deleteListener);
			this.photoList.setAdapter(this.photoAdapter);
		} else {
			this.photoList.setVisibility(View.GONE);
			this.emptyLayout.setVisibility(View.VISIBLE);
		}
		this.photoList.setOnItemClickListener(new PhotoItemClickListener(this));
		this.addAlbumButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_create_album:
			Intent intent = new Intent(getActivity(), EditTeamPhotosActivity.class);
			intent.putExtra("id", teamId);
			intent.putExtra("type", "create");
			intent.putExtra("desc", "创建相册");
			// Started through the host activity, so the REQUEST_EDIT_ALBUM result goes to the
			// activity's onActivityResult, not this fragment's.
			getActivity().startActivityForResult(intent, REQUEST_EDIT_ALBUM);
			break;
		default:
			break;
		}
	}
	
	@Override
	public View onCreateSuccessedView() {
		this.rootView = View.inflate(getActivity(), R.layout.fragment_team_photos, null);
		this.photoList = (ListView) this.rootView.findViewById(R.id.lv_team_photos);
		this.emptyLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_no_photos);
		this.addAlbumButton = (Button) this.rootView.findViewById(R.id.btn_create_album);
		initViews();
		return this.rootView;
	}

	@Override
	public ResultState onLoad() {
		// A network type of 0 shows the empty layout if the views exist yet and reports an error
		// to the loading page.
		if (MiscUtils.getNetworkType(getActivity()) == 0) {
			if (this.emptyLayout != null) {
				this.emptyLayout.setVisibility(View.VISIBLE);
			}
			return ResultState.STATE_ERROR;
		} else {
			// Any exception while reading the user id or fetching the list becomes STATE_ERROR.
			try {
				this.userId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
				TeamAlbumListProtocol teamAlbumListProtocol = new TeamAlbumListProtocol(this.teamId, this.userId);
				this.albumListBean = (AlbumListBean) teamAlbumListProtocol.getData(Constant.CACHE_TIME_NO);
			} catch (Exception e) {
				e.printStackTrace();
				return ResultState.STATE_ERROR;
			}

			// A failed request is an error. A null or empty list leaves albums unchanged and still
			// counts as success, so the page shows its empty state, not an error.
			if (this.albumListBean == null) {
				return ResultState.STATE_ERROR;
			}
			if (this.albumListBean.data != null && this.albumListBean.data.size() != 0) {
				this.albums = this.albumListBean.data;
			} else {
				// The views may not be inflated yet on a first load, hence the null checks;
				// initViews then shows the empty layout itself because albums is still null.
				if (this.emptyLayout != null) {
					this.emptyLayout.setVisibility(View.VISIBLE);
					if (this.photoList != null) {
						this.photoList.setVisibility(View.GONE);
					}
				}
			}
			return ResultState.STATE_SUCCESSED;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume starts a fresh fetch independent of onLoad, so the list reloads whenever the
		// page comes back into view, such as after EditTeamPhotosActivity closes.
		new AlbumLoadThread2(this).start();
	}

}
