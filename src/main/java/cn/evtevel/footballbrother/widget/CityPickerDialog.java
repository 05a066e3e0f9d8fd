/*
 * Lets the user pick a city, then one of its regions, on two wheels fed by a CreatTeamCityBean.
 * setCityData must supply that bean before the dialog is first shown. onCreate turns the bean into
 * city names and a city-to-regions map, fills both wheels and attaches the four wheel listeners.
 * Those listeners write selectedCity, selectedRegion and cityAdapter straight into this dialog, so
 * it shares its selection state with them. Confirm turns the two chosen names back into positions
 * for the CityPickListener.
 */
package cn.evtevel.footballbrother.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.bean.CreatTeamCityBean.CityList;
import cn.evtevel.footballbrother.bean.CreatTeamCityBean.ReginList;
import cn.evtevel.footballbrother.widget.wheel.views.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 
 * City选择器
 * 
 */
public class CityPickerDialog extends Dialog implements View.OnClickListener {
	Context context;
	private WheelView proviceWheel; // 城市wheel控件
	WheelView cityWheel; // 市县wheel控件
	private TextView confirmText; // 确认文本框
	private TextView cancelText; // 取消文本框
	private View outsideView; // 外部View
	private View bodyView; // 主view
	private JSONObject cityJson; // 所有数据的json
	private String[] cityNames; // 所有城市名称数组
	/**
	 * Maps each city name to its region names; if a city name repeats, only the last city's
	 * regions are kept.
	 */
	Map<String, String[]> cityRegions = new HashMap<String, String[]>();
	private CityPickListener pickListener; // 选择完成监听
	private List<CityList> cityList;//城市列表
	private List<ReginList> regionList;//市县列表
	private ArrayList<String> cityNameList = new ArrayList<String>();
	/**
	 * The region adapter holds this very list, so when setRegions refills it, that adapter shows
	 * the new entries.
	 */
	ArrayList<String> regionNameList = new ArrayList<String>();
	private CreatTeamCityBean cityData;
	/**
	 * Current choices; these defaults come back when findCityIndex or findRegionIndex finds no
	 * match.
	 */
	String selectedCity = "郑州市";
	String selectedRegion = "中原区";
	int selectedTextSize = 24;
	int normalTextSize = 14;
	CityWheelAdapter provinceAdapter;
	CityWheelAdapter cityAdapter;

	public CityPickerDialog(Context context) {
		super(context, R.style.city_picker_dialog);
		this.context = context;
	}

	/** 加载城市 */
	private void loadCityData() {
		// Any exception, such as cityData never having been set, is only printed, leaving
		// cityNames and cityRegions filled as far as the loop got.
		try {
			cityList=cityData.data;
			cityNames = new String[cityList.size()];
			for (int i=0;i<cityList.size();i++) {
				String cityName = cityList.get(i).city_name;
				cityNames[i] = cityList.get(i).city_name;
				regionList = cityList.get(i).regins;
				String[] regions = new String[regionList.size()];
				for(int j=0;j<regionList.size();j++){
					regions[j]=regionList.get(j).data;
				}
				cityRegions.put(cityName, regions);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the first position of key in cityNameList; on a miss it resets selectedCity to the
	 * default and returns 0.
	 */
	public int findCityIndex(String key){
		int index = 0;
		int count = cityNameList.size();
		for(int i = 0; i < count; i++){
			if(key.equals(cityNameList.get(i))){
				return index;
			}
			index++;
		}
		selectedCity = "郑州市";
		return 0;
	}
	
	public void collectCityNames(){
		for(int i = 0, count = cityNames.length; i < count; i++){
			cityNameList.add(cityNames[i]);
		}
	}

	/**
	 * 将市数据传递
	 * @param cityData
	 */
	public void setCityData(CreatTeamCityBean cityData) {
		if(cityData!=null)
			this.cityData = cityData;
	}

	/** 设置选择监听 */
	public void setPickListener(CityPickListener listener) {
		this.pickListener = listener;
	}

	
	/**
	 * Sets size 24 on the adapter's item views whose text equals text and 14 on all others,
	 * enlarging only the chosen row.
	 */
	public void highlightText(String text, CityWheelAdapter adapter){
		ArrayList<View> views = adapter.getTestViews();
		int count = views.size();
		for(int i = 0; i < count; i++){
			TextView tv = (TextView) views.get(i);
			String str = tv.getText().toString();
			if(text.equals(str)){
				tv.setTextSize(24);
			}else{
				tv.setTextSize(14);
			}
		}
	}
	
	/**
	 * 设置选中的市县
	 * @param city 城市
	 * @param region 市县
	 */
	public void setSelected(String city, String region) {
		if (city != null&&city.length()>0)
			selectedCity = city;
		if (region != null&&region.length()>0)
			selectedRegion = region;
	}
	
	/**
	 * 设置市县列表，为空时使用默认城市的市县
	 * 
	 * @param regions
	 *            市县
	 */
	public void setRegions(String[] regions) {

		// Refills regionNameList in place, because the region adapter reads this same object.
		if (regions != null) {
			regionNameList.clear();
			for (int i = 0, count = regions.length; i < count; i++) {
				regionNameList.add(regions[i]);
			}
		} else {
			// A null array falls back to the default city's regions.
			String[] cityNames = cityRegions.get("郑州市");
			regionNameList.clear();
			for (int i = 0, count = cityNames.length; i < count; i++) {
				regionNameList.add(cityNames[i]);
			}
		}
		// If selectedRegion is not in the new list, the first region becomes selected, so the
		// selection always names an entry of the current list.
		if(regionNameList != null && regionNameList.size() > 0){
			if(!regionNameList.contains(selectedRegion)){
				selectedRegion = regionNameList.get(0);
			}
		}
	}
	
	/**
	 * Same search as findCityIndex, run over regionNameList and printing each entry; a miss resets
	 * selectedRegion and returns 0.
	 */
	public int findRegionIndex(String key){
		int index = 0;
		int count = regionNameList.size();
		for(int i = 0; i < count; i++){
			System.out.println(regionNameList.get(i));
			if(key.equals(regionNameList.get(i))){
				return index;
			}
			index++;
		}
		
		selectedRegion = "中原区";
		return 0;
	}

	@Override
	public void onClick(View v) {
		if (v == confirmText) {
			int cityIndex = -1;
			// There is no break, so the last matching name wins; a name that is never found leaves
			// -1, and the listener receives that.
			for(int i = 0; i < cityNames.length; i++){
				if(selectedCity.equals(cityNames[i])){
					cityIndex = i;
				}
			}
			String[] regions = cityRegions.get(selectedCity);
			int regionIndex = -1;
			for(int i = 0; i < regions.length; i++){
				if(selectedRegion.equals(regions[i])){
					regionIndex = i;
				}
			}
			if (pickListener != null) {
				pickListener.onClick(cityIndex, regionIndex);
			}
		} else if( v == cancelText ){
			// 取消：直接关闭
		}else if(v == bodyView){
			// Clicks inside the body return here and keep the dialog open; confirm, cancel and the
			// outside area all reach dismiss.
			return;
		}
		this.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_picker);
		proviceWheel = (WheelView) findViewById(R.id.city_province);
		cityWheel = (WheelView) findViewById(R.id.city_id);
		outsideView = (View) findViewById(R.id.outsideView);
		bodyView = (View) findViewById(R.id.bodyView);
		confirmText = (TextView) findViewById(R.id.confirmText);
		cancelText = (TextView) findViewById(R.id.cancelText);

		outsideView.setOnClickListener(this);
		bodyView.setOnClickListener(this); // 防止点击外部取消
		confirmText.setOnClickListener(this);
		cancelText.setOnClickListener(this);

		// 加载城市数据
		loadCityData();
        
		//添加城市名
		collectCityNames();
		
		
		// Built after loadCityData and collectCityNames have filled cityNameList; findCityIndex
		// may reset selectedCity before the regions below are chosen from it.
		provinceAdapter = new CityWheelAdapter(this, 
				context,
				cityNameList,
				findCityIndex(selectedCity),
				selectedTextSize,
				normalTextSize);
		//先设置城市
		proviceWheel.setVisibleItems(7); //显示条目
		proviceWheel.setViewAdapter(provinceAdapter);
		proviceWheel.setCurrentItem(findCityIndex(selectedCity));
		
		//然后设置市县
		setRegions(cityRegions.get(selectedCity));
		// setRegions has just refilled regionNameList and may have changed selectedRegion, and
		// both of these feed this adapter.
		cityAdapter = new CityWheelAdapter(this, 
				context,
				regionNameList, 
				findRegionIndex(selectedRegion),
				selectedTextSize,
				normalTextSize);
		
		cityWheel.setVisibleItems(7);
		cityWheel.setViewAdapter(cityAdapter);
		cityWheel.setCurrentItem(findRegionIndex(selectedRegion));
		
		//添加change事件
		proviceWheel.addChangingListener(new ProvinceChangeListener(this));
		proviceWheel. addScrollingListener(new ProvinceScrollListener(this));
		
		//添加change事件
		cityWheel.addChangingListener(new RegionChangeListener(this));
		cityWheel. addScrollingListener(new RegionScrollListener(this));
	}
}
