/*
 * Runs a venue-finding screen with two swappable pages: a Baidu map page and a list page with
 * province, city, county and pitch-type spinners. onCreate builds both pages and the MapView.
 * onCreateSuccessedView registers a connectivity receiver, sets up the map, fills the spinners
 * with placeholder rows and attaches the listeners, then returns the map page. Region lists come
 * from the local KJDB first and from a server request when the database has no rows for that
 * parent id. Venue queries post the current spinner choices through KJHttp. Their results, held in
 * places, are drawn as map markers.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.evtevel.footballbrother.adapter.CitySpinnerAdapter;
import cn.evtevel.footballbrother.adapter.CitySpinnerAdapter2;
import cn.evtevel.footballbrother.adapter.DoorListAdapter;
import cn.evtevel.footballbrother.adapter.MapInfoWindow;
import cn.evtevel.footballbrother.adapter.PlaceAdapter;
import cn.evtevel.footballbrother.adapter.SpinnerItemAdapter;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.City;
import cn.evtevel.footballbrother.bean.Door;
import cn.evtevel.footballbrother.bean.ExistPlaceCity;
import cn.evtevel.footballbrother.bean.Place;
import cn.evtevel.footballbrother.bean.SpinnerItem;
import cn.evtevel.footballbrother.utils.Url;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewBitmapUtil;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.kymjs.aframe.database.KJDB;
import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.KJStringParams;

public class BookingActivity extends BaseActivity
{
  PullToRefreshListView listView;
  DoorListAdapter doorAdapter;
  /**
   * The doors and Door-based members sit beside the Place-based ones. addDoorMarker is the only
   * shown code that uses a Door.
   */
  List<Door> doors;
  PlaceAdapter placeAdapter;
  /**
   * Shared between loadPlaces, which resets it to an empty list for the placeholder city, and
   * refreshMarkers, which draws a marker for each entry.
   */
  List<Place> places;
  List<Object> items;
  KJDB db;
  private KJHttp http;
  private KJStringParams params;
  Gson gson;
  /**
   * Chooses which spinner onRegionLoaded refills: 3 for provinces, 4 for cities, 5 for counties.
   * onCreate starts it at 3.
   */
  int regionLevel;
  List<City> provinces;
  List<City> cities;
  List<City> counties;
  List<ExistPlaceCity> existPlaceCities;
  Date date;
  Context context;
  BaiduMap baiduMap;
  private LayoutInflater inflater;
  MapView mapView;
  private BroadcastReceiver networkReceiver;
  /**
   * Tracks whether networkReceiver is registered, so pause, resume and destroy never register it
   * twice or unregister it when it is not registered; Context.unregisterReceiver throws on an
   * unregistered receiver.
   */
  private boolean receiverRegistered;
  RelativeLayout mapPage;
  private PullToRefreshScrollView scrollView;
  int index;
  private ImageView headerIcon;
  private RelativeLayout listModeContainer;
  private ImageButton listModeButton;
  private TextView listModeLabel;
  private RelativeLayout mapModeContainer;
  private ImageButton mapModeButton;
  private TextView mapModeLabel;
  RelativeLayout listPage;
  private FrameLayout mapContainer;
  private Spinner provinceSpinner;
  CitySpinnerAdapter provinceAdapter;
  private List<City> defaultProvinces;
  Spinner citySpinner;
  private CitySpinnerAdapter cityAdapter;
  private List<City> defaultCities;
  private List<City> defaultCounties;
  private Spinner typeSpinner;
  private SpinnerItemAdapter typeAdapter;
  private List<SpinnerItem> typeList;
  Spinner countySpinner;
  private CitySpinnerAdapter countyAdapter;
  /**
   * Set only when the database holds ExistPlaceCity rows. It then replaces cityAdapter on
   * citySpinner.
   */
  private CitySpinnerAdapter2 existPlaceCityAdapter;

  /**
   * Requires the views found in onCreate and the adapters set in initSpinners. Each listener gets
   * this activity.
   */
  private void bindListeners()
  {
    this.scrollView.setOnRefreshListener(new BookingRefreshListener(this));
    this.mapModeButton.setOnClickListener(new ViewSwitchClickListener(this));
    this.listModeButton.setOnClickListener(new BookingTabClickListener(this));
    this.provinceSpinner.setOnTouchListener(new BookingFieldTouchListener(this));
    this.citySpinner.setOnTouchListener(new BookingPlaceTouchListener(this));
    this.countySpinner.setOnTouchListener(new BookingSubmitTouchListener(this));
    this.provinceSpinner.setOnItemSelectedListener(new BookingProvinceSelectedListener(this));
    this.citySpinner.setOnItemSelectedListener(new BookingSpinnerSelectedListener(this));
    this.typeSpinner.setOnItemSelectedListener(new FirstSpinnerListener2(this));
    this.countySpinner.setOnItemSelectedListener(new SecondSpinnerListener2(this));
    this.listModeContainer.setOnClickListener(new BookingBackListener(this));
    this.mapModeContainer.setOnClickListener(new BookingBackClickListener(this));
    this.listView.setOnRefreshListener(new BookingRefreshListener2(this));
    this.listView.getRefreshableView().setOnItemClickListener(new PlaceItemClickListener(this));
  }

  private void initMap()
  {
    // Removes the MapView's child at index 1, then embeds the MapView in the map page's container
    // at full width and height.
    this.mapView.removeViewAt(1);
    this.mapContainer.addView(this.mapView, -1, -1);
    this.baiduMap = this.mapView.getMap();
    this.baiduMap.setMyLocationEnabled(true);
    BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_geo);
    // The boolean argument turns on direction display, and icon_geo replaces the default location
    // dot.
    MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, icon);
    this.baiduMap.setMyLocationConfigeration(config);
    this.baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
    this.baiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener(this));
    this.baiduMap.setOnMyLocationClickListener(new MyLocationClickListener(this));
    this.baiduMap.setOnMapLoadedCallback(new MapLoadedListener(this));
  }

  /**
   * Each spinner starts with a one-row list holding only a placeholder name. Other methods compare
   * against these names ("省", "市", "县/区") to tell "nothing chosen" from a real region.
   */
  private void initSpinners()
  {
    this.defaultProvinces = new ArrayList();
    this.defaultCities = new ArrayList();
    this.defaultCounties = new ArrayList();
    this.typeList = new ArrayList();
    City provincePlaceholder = new City();
    provincePlaceholder.setName("省");
    this.defaultProvinces.add(provincePlaceholder);
    City cityPlaceholder = new City();
    cityPlaceholder.setName("市");
    this.defaultCities.add(cityPlaceholder);
    City countyPlaceholder = new City();
    countyPlaceholder.setName("县/区");
    this.defaultCounties.add(countyPlaceholder);
    // The id is the player count. 0 stands for all types, and loadPlaces sends an empty type for
    // it.
    this.typeList.add(new SpinnerItem(0, "全部类型"));
    this.typeList.add(new SpinnerItem(3, "三人场"));
    this.typeList.add(new SpinnerItem(5, "五人场"));
    this.typeList.add(new SpinnerItem(7, "七人场"));
    this.typeList.add(new SpinnerItem(11, "十一人场"));
    this.provinceAdapter = new CitySpinnerAdapter(this.context, this.defaultProvinces);
    this.cityAdapter = new CitySpinnerAdapter(this.context, this.defaultCities);
    this.countyAdapter = new CitySpinnerAdapter(this.context, this.defaultCounties);
    this.typeAdapter = new SpinnerItemAdapter(this.context, this.typeList);
    this.provinceAdapter.setDropDownViewResource(R.layout.item_spinner_base);
    this.cityAdapter.setDropDownViewResource(R.layout.item_spinner_base);
    this.countyAdapter.setDropDownViewResource(R.layout.item_spinner_base);
    this.typeAdapter.setDropDownViewResource(R.layout.item_spinner_base);
    this.provinceSpinner.setAdapter(this.provinceAdapter);
    // Each adapter is set before notifyDataSetChanged so the spinner shows the new rows.
    this.provinceAdapter.notifyDataSetChanged();
    this.citySpinner.setAdapter(this.cityAdapter);
    this.cityAdapter.notifyDataSetChanged();
    this.countySpinner.setAdapter(this.countyAdapter);
    this.countyAdapter.notifyDataSetChanged();
    this.typeSpinner.setAdapter(this.typeAdapter);
    this.typeAdapter.notifyDataSetChanged();
    // loadExistPlaceCities may swap citySpinner's adapter for the ExistPlaceCity list. The server
    // request then starts with a progress bar.
    loadExistPlaceCities();
    loadExistingPlaceCity();
  }

  /**
   * Top-level provinces are the rows whose parent_id is 1. Once the placeholder is at index 0, the
   * drop-down opens by itself. With no stored rows, the server is asked for parent 1.
   */
  protected void loadProvinces()
  {
    this.provinces = this.db.findAllByWhere(City.class, "parent_id=1");
    if ((this.provinces != null) && (this.provinces.size() > 0))
    {
      City placeholder = new City();
      placeholder.setName("省");
      this.provinces.add(0, placeholder);
      refreshProvinceSpinner();
      this.provinceSpinner.performClick();
      return;
    }
    requestCities(1);
  }

  private void refreshProvinceSpinner()
  {
    // A new adapter is built rather than the old one changed, because provinces is a new list
    // object after every database query.
    this.provinceAdapter = new CitySpinnerAdapter(this.context, this.provinces);
    this.provinceAdapter.setDropDownViewResource(R.layout.item_spinner_base);
    this.provinceSpinner.setAdapter(this.provinceAdapter);
    this.provinceAdapter.notifyDataSetChanged();
  }

  /**
   * Shows the progress bar and posts the parent id. RegionCallBack is given the same id.
   */
  private void requestCities(int parent_id)
  {
    Util.startProgressBar(this.context);
    this.params = new KJStringParams();
    this.params.put("parent_id", String.valueOf(parent_id));
    this.http.post(Url.getCity, this.params, new RegionCallBack(this, parent_id));
  }

  /**
   * Same lookup as loadCityList, one level down. Selecting index 1 picks the first real county
   * rather than the placeholder. A null city does nothing.
   */
  protected void loadCounties(City city)
  {
    if (city != null)
    {
      this.counties = this.db.findAllByWhere(City.class, "parent_id=" + city.getCity_id());
      if ((this.counties != null) && (this.counties.size() > 0))
      {
        City placeholder = new City();
        placeholder.setName("县/区");
        this.counties.add(0, placeholder);
        refreshCountySpinner();
        this.countySpinner.setSelection(1);
        return;
      }
      requestCities(city.getCity_id());
    }
  }

  /**
   * Example: choosing a province with city_id 10 queries parent_id=10. If that returns 3 cities,
   * the list becomes placeholder plus 3, and the spinner selects the first city. If it returns
   * none, the server is asked for parent 10.
   */
  protected void loadCityList(City city)
  {
    if (city != null)
    {
      this.cities = this.db.findAllByWhere(City.class, "parent_id=" + city.getCity_id());
      if ((this.cities != null) && (this.cities.size() > 0))
      {
        City placeholder = new City();
        placeholder.setName("市");
        this.cities.add(0, placeholder);
        refreshCitySpinner();
        this.citySpinner.setSelection(1);
        return;
      }
      requestCities(city.getCity_id());
    }
  }

  /**
   * Re-runs the same parent_id query as the load methods, so it needs the region rows for
   * parent_id to be in the database by the time it is called. An empty result installs an empty
   * list, which leaves that spinner with no rows. Any regionLevel other than 3, 4 or 5 does
   * nothing.
   */
  protected void onRegionLoaded(int parent_id)
  {
    if (this.regionLevel == 3)
    {
      this.provinces = this.db.findAllByWhere(City.class, "parent_id=" + parent_id);
      if ((this.provinces != null) && (this.provinces.size() > 0))
      {
        City placeholder = new City();
        placeholder.setName("省");
        this.provinces.add(0, placeholder);
        refreshProvinceSpinner();
      }
      else
      {
        this.provinces = new ArrayList();
        refreshProvinceSpinner();
      }
      // Unlike the city and county branches, the province branch opens the drop-down even when the
      // list is empty.
      this.provinceSpinner.performClick();
      return;
    }
    if (this.regionLevel == 4)
    {
      this.cities = this.db.findAllByWhere(City.class, "parent_id=" + parent_id);
      if ((this.cities != null) && (this.cities.size() > 0))
      {
        City placeholder = new City();
        placeholder.setName("市");
        this.cities.add(0, placeholder);
        refreshCitySpinner();
        this.citySpinner.setSelection(1);
        return;
      }
      this.cities = new ArrayList();
      refreshCitySpinner();
      return;
    }
    if (this.regionLevel == 5)
    {
      this.counties = this.db.findAllByWhere(City.class, "parent_id=" + parent_id);
      if ((this.counties != null) && (this.counties.size() > 0))
      {
        City placeholder = new City();
        placeholder.setName("县/区");
        this.counties.add(0, placeholder);
        refreshCountySpinner();
        this.countySpinner.setSelection(1);
        return;
      }
      this.counties = new ArrayList();
      refreshCountySpinner();
    }
  }

  /**
   * Reads all three spinner items as City, so citySpinner must be holding the City adapter here
   * rather than the ExistPlaceCity one.
   */
  protected void loadShops()
  {
    City province = (City)this.provinceSpinner.getSelectedItem();
    City city = (City)this.citySpinner.getSelectedItem();
    City county = (City)this.countySpinner.getSelectedItem();
    if ((province == null) || (city == null) || (county == null))
      return;
    // nothing chosen in any of the three spinners
    if ((province.getName().equals("省")) && (city.getName().equals("市")) && (county.getName().equals("县/区")))
      return;
    // Empty strings are sent for any level not used. Only three prefixes of choices fill ids:
    // province, city and county; province and city; or province alone. Example: province 10, city
    // 101 and the county placeholder give province_id "10", city_id "101", county_id "". Any other
    // mix, such as a city with no province, sends all three ids empty.
    String str1 = "";
    String str2 = "";
    String str3 = "";
    if ((!province.getName().equals("省")) && (!city.getName().equals("市")) && (!county.getName().equals("县/区")))
    {
      str1 = String.valueOf(province.getCity_id());
      str2 = String.valueOf(city.getCity_id());
      str3 = String.valueOf(county.getCity_id());
    }
    else if ((!province.getName().equals("省")) && (!city.getName().equals("市")) && (county.getName().equals("县/区")))
    {
      str1 = String.valueOf(province.getCity_id());
      str2 = String.valueOf(city.getCity_id());
    }
    else if ((!province.getName().equals("省")) && (city.getName().equals("市")) && (county.getName().equals("县/区")))
    {
      str1 = String.valueOf(province.getCity_id());
    }
    Util.startProgressBar(this.context);
    this.params = new KJStringParams();
    this.params.put("province_id", str1);
    this.params.put("city_id", str2);
    this.params.put("county_id", str3);
    // Always asks for the first page with up to 100 results.
    this.params.put("page", "1");
    this.params.put("count", "100");
    this.http.post(Url.getDianPuList, this.params, new BookingListCallBack(this));
  }

  protected void refreshMarkers()
  {
    // Every overlay is cleared before markers are redrawn, so markers from an earlier query don't
    // stay on the map.
    this.baiduMap.clear();
    if ((this.places != null) && (this.places.size() > 0))
    {
      addPlaceMarkers(this.places);
      return;
    }
    double d1 = 0.0D;
    double d2;
    try
    {
      d1 = Double.parseDouble("");
      d2 = Double.parseDouble("");
    }
    catch (Exception e)
    {
      d2 = 0.0D;
    }
    if ((d1 != 0.0D) && (d2 != 0.0D))
      showLocation(d1, d2);
  }

  final void refreshCitySpinner()
  {
    // Does nothing until initSpinners has created cityAdapter and a city list exists.
    if ((this.citySpinner != null) && (this.cityAdapter != null) && (this.cities != null))
    {
      this.cityAdapter = new CitySpinnerAdapter(this.context, this.cities);
      this.cityAdapter.setDropDownViewResource(R.layout.item_spinner_base);
      this.citySpinner.setAdapter(this.cityAdapter);
      this.cityAdapter.notifyDataSetChanged();
    }
  }

  final void refreshCountySpinner()
  {
    // Same guard and rebuild as refreshCitySpinner, for the county spinner.
    if ((this.countySpinner != null) && (this.countyAdapter != null) && (this.counties != null))
    {
      this.countyAdapter = new CitySpinnerAdapter(this.context, this.counties);
      this.countyAdapter.setDropDownViewResource(R.layout.item_spinner_base);
      this.countySpinner.setAdapter(this.countyAdapter);
      this.countyAdapter.notifyDataSetChanged();
    }
  }

  /**
   * The "市" placeholder at index 0 stands for no city chosen. With no stored rows, citySpinner
   * keeps its City adapter.
   */
  protected void loadExistPlaceCities()
  {
    this.existPlaceCities = this.db.findAll(ExistPlaceCity.class);
    if ((this.existPlaceCities != null) && (this.existPlaceCities.size() > 0))
    {
      ExistPlaceCity placeholder = new ExistPlaceCity();
      placeholder.setCityName("市");
      this.existPlaceCities.add(0, placeholder);
      this.existPlaceCityAdapter = new CitySpinnerAdapter2(this.context, this.existPlaceCities);
      this.existPlaceCityAdapter.setDropDownViewResource(R.layout.item_spinner_base);
      this.citySpinner.setAdapter(this.existPlaceCityAdapter);
      this.existPlaceCityAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Casts citySpinner's item to ExistPlaceCity, so it works only while loadExistPlaceCities'
   * adapter is on citySpinner.
   */
  protected void loadPlaces()
  {
    ExistPlaceCity city = (ExistPlaceCity)this.citySpinner.getSelectedItem();
    SpinnerItem type = (SpinnerItem)this.typeSpinner.getSelectedItem();
    if ((city == null) || (type == null))
      return;
    // The placeholder city gives an empty list and sends no request.
    if (city.getCityName().equals("市"))
    {
      this.places = new ArrayList();
      this.placeAdapter = new PlaceAdapter(this.context, this.places);
      this.listView.setAdapter(this.placeAdapter);
      this.placeAdapter.notifyDataSetChanged();
      return;
    }
    Util.startProgressBar(this.context);
    this.params = new KJStringParams();
    // The parameter named myCurrentCityName is filled with the city id, not the name.
    this.params.put("myCurrentCityName", city.getCityId());
    this.params.put("regin", "");
    if (type.getId() == 0)
      this.params.put("type", "");
    else if (type.getId() != 0)
      this.params.put("type", String.valueOf(type.getId()));
    this.http.post(Url.getPlace, this.params, new BookingPlaceCallback(this));
  }

  /**
   * Example: longitude "113.6" and latitude "34.7" place a marker at LatLng(34.7, 113.6). LatLng
   * takes latitude first. A missing or unparsable value, or any value at or below zero, adds no
   * marker.
   */
  public void addDoorMarker(Door door)
  {
    if (door != null)
    {
      double d1 = 0.0D;
      double d3;
      try
      {
        d1 = Double.parseDouble(door.getLongitude());
        d3 = Double.parseDouble(door.getLatitude());
      }
      catch (Exception e)
      {
        d3 = 0.0D;
      }
      // Requiring both values above zero also skips points west of 0° longitude or south of the
      // equator.
      if ((d1 > 0.0D) && (d3 > 0.0D))
      {
        LatLng point = new LatLng(d3, d1);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        MarkerOptions options = new MarkerOptions().position(point).icon(icon);
        this.baiduMap.addOverlay(options);
      }
    }
  }

  /**
   * Null entries and places whose coordinates fail to parse or aren't positive are skipped. So i
   * == 0 centers the map only when the first place itself is valid.
   */
  public void addPlaceMarkers(List<Place> places)
  {
    if ((places != null) && (places.size() > 0))
    {
      for (int i = 0; i < places.size(); i++)
      {
        Place place = (Place)places.get(i);
        if (place == null)
          continue;
        double d1 = 0.0D;
        double d3;
        try
        {
          d1 = Double.parseDouble(place.getLon());
          d3 = Double.parseDouble(place.getLat());
        }
        catch (Exception e)
        {
          d3 = 0.0D;
        }
        if ((d1 > 0.0D) && (d3 > 0.0D))
        {
          // center the map on the first place
          if (i == 0)
          {
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(d3, d1));
            this.baiduMap.setMapStatus(update);
          }
          LatLng point = new LatLng(d3, d1);
          BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.position_of_a);
          MarkerOptions options = new MarkerOptions().position(point).icon(icon);
          Bundle extras = new Bundle();
          // The Place is stored in the marker's extra info under the key "place".
          extras.putSerializable("place", place);
          options.extraInfo(extras);
          this.baiduMap.addOverlay(options);
        }
      }
      return;
    }
  }

  /**
   * Renders the inflated name and address view to a bitmap and shows it as the map's info window,
   * offset by -65 and tied to an InfoWindowClickListener for this place. If the coordinates don't
   * parse, the window is anchored at latitude 0.
   */
  protected void showPlaceInfo(Place place)
  {
    double d1 = 0.0D;
    double d3;
    try
    {
      d1 = Double.parseDouble(place.getLon());
      d3 = Double.parseDouble(place.getLat());
    }
    catch (Exception e)
    {
      d3 = 0.0D;
    }
    View view = this.inflater.inflate(R.layout.venue_place_item, null);
    TextView nameText = (TextView)view.findViewById(R.id.venue_place_item_name);
    TextView addressText = (TextView)view.findViewById(R.id.venue_place_item_address);
    nameText.setText(place.getPname());
    addressText.setText(place.getAddress());
    BitmapDescriptor image = BitmapDescriptorFactory.fromBitmap(ViewBitmapUtil.convertViewToBitmap(view));
    MapInfoWindow infoWindow = new MapInfoWindow(image, new LatLng(d3, d1), -65, new InfoWindowClickListener(this, place));
    this.baiduMap.showInfoWindow(infoWindow);
  }

  /**
   * Takes longitude first but builds LatLng as (latitude, longitude). It centers the map and adds
   * a current-position marker without clearing existing overlays.
   */
  public void showLocation(double longitude, double latitude)
  {
    LatLng center = new LatLng(latitude, longitude);
    MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(center);
    this.baiduMap.setMapStatus(update);
    LatLng point = new LatLng(latitude, longitude);
    BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.position_of_current);
    MarkerOptions options = new MarkerOptions().position(point).icon(icon);
    this.baiduMap.addOverlay(options);
  }

  protected void onNoResults()
  {
  }

  /**
   * Shows the given page (mapPage or listPage) as the screen's content in place of the other.
   */
  void changView(RelativeLayout page)
  {
    // loadingPage holds a single child, so clearing it first keeps only one page shown.
    this.loadingPage.removeAllViews();
    this.loadingPage.addView(page);
  }

  protected void refreshNetworkState()
  {
    // The refresh indicator is started and completed in the same call, so it only wraps the
    // visibility switch.
    this.scrollView.setRefreshing();
    if (Util.isNetworkAvailable(this.context))
    {
      // With a network the map shows and the scroll view is hidden; without one the reverse holds.
      if (this.mapView != null)
        this.mapView.setVisibility(View.VISIBLE);
      if (this.scrollView != null)
        this.scrollView.setVisibility(View.INVISIBLE);
    }
    else if (!Util.isNetworkAvailable(this.context))
    {
      if (this.mapView != null)
        this.mapView.setVisibility(View.INVISIBLE);
      if (this.scrollView != null)
        this.scrollView.setVisibility(View.VISIBLE);
    }
    this.scrollView.onRefreshComplete();
  }

  /**
   * The request carries no parameters; CityUpdateCallBack handles the reply.
   */
  protected void loadExistingPlaceCity()
  {
    Util.startProgressBar(this.context);
    this.params = new KJStringParams();
    this.http.post(Url.getExistingPlaceCity, this.params, new CityUpdateCallBack(this));
  }

  public void back()
  {
    // Returns the activity's own intent as result data before finishing with custom transition
    // animations.
    setResult(-1, getIntent());
    overridePendingTransition(17432576, 17432577);
    finish();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Only the first key-down of key code 4 runs back() and consumes the event. Repeats and other
    // keys go to the default handling.
    if ((keyCode == 4) && (event.getRepeatCount() == 0))
    {
      back();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // regionLevel starts at 3, so the first onRegionLoaded call fills provinces.
    this.index = 1;
    this.regionLevel = 3;
    this.context = this;
    this.db = KJDB.create(this.context);
    this.http = new KJHttp();
    // Requests time out after 3000.
    this.http.setTimeout(3000);
    this.gson = new Gson();
    // The map opens at zoom 14, with its zoom and scale controls turned off.
    MapStatus status = new MapStatus.Builder().zoom(14.0F).build();
    BaiduMapOptions options = new BaiduMapOptions().zoomControlsEnabled(false).scaleControlEnabled(false).mapStatus(status);
    this.mapView = new MapView(this.context, options);
    this.inflater = LayoutInflater.from(this.context);
    this.mapPage = ((RelativeLayout)this.inflater.inflate(R.layout.venue_map, null));
    this.mapModeContainer = ((RelativeLayout)this.mapPage.findViewById(R.id.venue_mode_layout));
    this.mapModeButton = ((ImageButton)this.mapPage.findViewById(R.id.venue_mode_button));
    this.mapModeLabel = ((TextView)this.mapPage.findViewById(R.id.venue_mode_text));
    // Each page's mode button shows the other page's icon: the map page shows the list icon, and
    // the list page shows the map icon.
    this.mapModeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.model_list));
    this.mapModeLabel.setText("地图模式");
    this.mapModeButton.setVisibility(View.VISIBLE);
    this.mapContainer = ((FrameLayout)this.mapPage.findViewById(R.id.venue_map_container));
    this.listPage = ((RelativeLayout)this.inflater.inflate(R.layout.venue_place, null));
    this.headerIcon = ((ImageView)this.listPage.findViewById(R.id.venue_place_icon));
    this.listModeContainer = ((RelativeLayout)this.listPage.findViewById(R.id.venue_mode_layout));
    this.listModeButton = ((ImageButton)this.listPage.findViewById(R.id.venue_mode_button));
    this.listModeLabel = ((TextView)this.listPage.findViewById(R.id.venue_mode_text));
    this.listModeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.model_map));
    this.listModeLabel.setText("列表模式");
    this.listModeButton.setVisibility(View.VISIBLE);
    // The scroll view lives in the map page and starts hidden. It is shown only when no network is
    // available.
    this.scrollView = ((PullToRefreshScrollView)this.mapPage.findViewById(R.id.venue_map_scrollView));
    this.scrollView.setVisibility(View.INVISIBLE);
    // All four spinners and the list view belong to the list page, so they exist even while the
    // map page is shown.
    this.provinceSpinner = ((Spinner)this.listPage.findViewById(R.id.venue_place_province));
    this.citySpinner = ((Spinner)this.listPage.findViewById(R.id.venue_place_city));
    this.countySpinner = ((Spinner)this.listPage.findViewById(R.id.venue_place_district));
    this.typeSpinner = ((Spinner)this.listPage.findViewById(R.id.venue_place_kind));
    this.listView = ((PullToRefreshListView)this.listPage.findViewById(R.id.venue_place_listview));
  }

  @Override
  public LoadingPage.ResultState onLoad()
  {
    // Reports success without loading anything. All data loading starts from
    // onCreateSuccessedView.
    return LoadingPage.ResultState.STATE_SUCCESSED;
  }

  @Override
  public View onCreateSuccessedView()
  {
    // This is the only place the receiver is created, so onResume can't register it before this
    // has run.
    this.networkReceiver = new NetworkChangeReceiver(this);
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    this.context.registerReceiver(this.networkReceiver, filter);
    this.receiverRegistered = true;
    // initMap must run before the visibility check and before bindListeners, which uses views set
    // up here and in onCreate.
    initMap();
    if (!Util.isNetworkAvailable(this.context))
    {
      if (this.mapView != null)
        this.mapView.setVisibility(View.INVISIBLE);
      if (this.scrollView != null)
        this.scrollView.setVisibility(View.VISIBLE);
    }
    // Spinners get their adapters before bindListeners attaches the selection listeners.
    initSpinners();
    bindListeners();
    // The map page is the first content shown.
    return this.mapPage;
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // The MapView is destroyed along with the activity, and the receiver is unregistered only if
    // it is still registered.
    if (this.mapView != null)
      this.mapView.onDestroy();
    if (this.receiverRegistered)
    {
      this.context.unregisterReceiver(this.networkReceiver);
      this.receiverRegistered = false;
    }
  }

  @Override
  public void onPause()
  {
    super.onPause();
    // Unregistered on every pause and registered again in onResume, so connectivity changes are
    // handled only while the screen is in the foreground.
    if (this.receiverRegistered)
    {
      this.context.unregisterReceiver(this.networkReceiver);
      this.receiverRegistered = false;
    }
    if (this.mapView != null)
      this.mapView.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    // Skipped before onCreateSuccessedView has created the receiver, and skipped if it is already
    // registered.
    if ((this.networkReceiver != null) && (!this.receiverRegistered))
    {
      this.context.registerReceiver(this.networkReceiver, filter);
      this.receiverRegistered = true;
    }
    if (this.mapView != null)
      this.mapView.onResume();
  }
}
