/*
 * A wheel-based province, city and district picker shown as a full-screen dimmed popup with the
 * chosen layout at the bottom. The constructor parses the whole XML data set once into a province
 * array and two maps, then fills the province wheel. From there it cascades: updateCities resets
 * the city wheel for the current province and calls updateAreas, which resets the district wheel.
 * Every wheel change recomputes the current names and reports them through IcallBack.setSelect.
 * The save button only forwards the click, so the caller uses the getters or the last setSelect
 * values.
 */
package library.tools.viewWidget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.util.Xml;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.prisatix.smallcollege.BR;
import com.prisatix.smallcollege.R;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.tools.viewWidget.selectAddr.OnWheelChangedListener;
import library.tools.viewWidget.selectAddr.WheelView;
import library.tools.viewWidget.selectAddr.adapters.ArrayWheelAdapter;

/**
 * 省市县选择弹框：布局（pop_selectaddr / pop_find_addr）含 取消 cancletv、确定 save 和 省 id_province、
 * 市 id_city、县 id_district 三个滚轮。数据读自 assets 下的 province_data.xml
 * （&lt;province name&gt;&lt;city name&gt;&lt;district name/&gt;）。
 */
public class PopAddrSelect extends PopupWindow implements OnWheelChangedListener {

    private static final String ADDR_DATA_FILE = "province_data.xml";//省市县数据

    /**
     * Kept for building a new wheel adapter each time a wheel's content is replaced.
     */
    private Context context;
    /**
     * Used during construction (through updateCities) and on every wheel change, so it has to be
     * set from the start.
     */
    private IcallBack callBack;
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    private boolean isShowDistrict = true;//是否选择县区

    /**
     * Filled once by initProvinceDatas; it stays empty if the asset cannot be read, which leaves
     * every wheel empty and every name an empty string.
     */
    private String[] mProvinceDatas = new String[0];//所有省
    private Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();//省 -> 市
    /**
     * Keyed by province name followed directly by city name, e.g. "A"+"B" = "AB", so equal city
     * names in different provinces map to different lists.
     */
    private Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();//省+市 -> 县区

    /**
     * These three are rewritten from wheel positions by updateCities, updateAreas and onChanged,
     * and are empty strings when nothing can be selected.
     */
    private String mCurrentProviceName = "";//当前省
    private String mCurrentCityName = "";//当前市
    private String mCurrentDistrictName = "";//当前县区

    /**
     * @param context  上下文
     * @param handler  布局的 vm 变量
     * @param layoutId 弹框布局
     * @param callBack 选择、保存回调
     */
    public PopAddrSelect(Context context, Object handler, int layoutId, final IcallBack callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
        // The layout's vm variable is bound to handler so its own expressions can use it; cancel
        // and save are wired directly below.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
        binding.setVariable(BR.vm, handler);
        View popView = binding.getRoot();

        popView.findViewById(R.id.cancletv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popView.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays open after this call; the click is only forwarded to the
                // callback.
                callBack.setSave(v);
            }
        });
        mViewProvince = popView.findViewById(R.id.id_province);
        mViewCity = popView.findViewById(R.id.id_city);
        mViewDistrict = popView.findViewById(R.id.id_district);
        // One listener serves all three wheels; onChanged tells them apart by identity.
        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        mViewDistrict.addChangingListener(this);

        //选择区域贴在底部，点击上方半透明区域关闭
        FrameLayout rootLayout = new FrameLayout(context);
        rootLayout.addView(popView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Without this, a tap on a non-clickable part of the picker would reach rootLayout and
        // close the popup.
        popView.setClickable(true);
        setContentView(rootLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The drawable colours the full-screen area around the bottom panel; having a background
        // also lets outside touches close the popup.
        setBackgroundDrawable(new ColorDrawable(0x80000000));

        // Order matters: data must be parsed before the province adapter is built. updateCities
        // then fills the city and district wheels and sends the first setSelect from inside the
        // constructor.
        initProvinceDatas();
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(context, mProvinceDatas));
        updateCities();
    }

    /**
     * 县区滚轮是否显示（View.VISIBLE / View.GONE）；不显示时不选县区
     */
    public void setIsShowDistrict(int visibility) {
        // Any value other than View.VISIBLE (GONE or INVISIBLE) turns district selection off;
        // updateAreas then reports an empty district name at once.
        isShowDistrict = visibility == View.VISIBLE;
        mViewDistrict.setVisibility(visibility);
        updateAreas();
    }

    public String getmCurrentProviceName() {
        return mCurrentProviceName;
    }

    public String getmCurrentCityName() {
        return mCurrentCityName;
    }

    public String getmCurrentDistrictName() {
        return mCurrentDistrictName;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A province change cascades to cities and districts, and a city change to districts; both
        // rebuild the lower wheels' adapters and report the result.
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict) {
            // Uses the same province+city key as initProvinceDatas. newValue is checked against
            // the array length, so an out-of-range index gives an empty name instead of an
            // exception.
            String[] areas = mDistrictDatasMap.get(mCurrentProviceName + mCurrentCityName);
            mCurrentDistrictName = isShowDistrict && areas != null && newValue < areas.length ? areas[newValue] : "";
            notifySelect();
        }
    }

    //根据当前省更新市滚轮
    private void updateCities() {
        int pCurrent = mViewProvince.getCurrentItem();
        // Index guard: with no provinces loaded, any position yields an empty name.
        mCurrentProviceName = pCurrent < mProvinceDatas.length ? mProvinceDatas[pCurrent] : "";
        String[] cities = mCitisDatasMap.get(mCurrentProviceName);
        // An unknown province gets an empty city wheel rather than a null array.
        if (cities == null) {
            cities = new String[0];
        }
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(context, cities));
        updateAreas();
    }

    //根据当前市更新县区滚轮
    private void updateAreas() {
        int cCurrent = mViewCity.getCurrentItem();
        String[] cities = mCitisDatasMap.get(mCurrentProviceName);
        // Reads the city at the city wheel's position in the current province's list. Position 2
        // in [X, Y, Z] gives Z, and a position past the end gives an empty name.
        mCurrentCityName = cities != null && cCurrent < cities.length ? cities[cCurrent] : "";
        String[] areas = mDistrictDatasMap.get(mCurrentProviceName + mCurrentCityName);
        if (areas == null) {
            areas = new String[0];
        }
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(context, areas));
        // The district is taken from the first entry rather than the wheel position, since the
        // wheel was just given new data. When districts are hidden the name is always empty.
        mCurrentDistrictName = isShowDistrict && areas.length > 0 ? areas[0] : "";
        notifySelect();
    }

    private void notifySelect() {
        // The one place a selection is reported; it runs after every cascade step and every
        // district change.
        callBack.setSelect(mCurrentProviceName, mCurrentCityName, mCurrentDistrictName);
    }

    //读取 assets 中的省市县数据
    private void initProvinceDatas() {
        // cities and districts are reused buffers. They are cleared at each province or city start
        // tag and copied with toArray at the matching end tag, so each map entry gets its own
        // array.
        List<String> provinces = new ArrayList<String>();
        List<String> cities = new ArrayList<String>();
        List<String> districts = new ArrayList<String>();
        String province = "";
        String city = "";
        InputStream input = null;
        try {
            input = context.getAssets().open(ADDR_DATA_FILE);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(input, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for non-tag events, and the equals checks below just skip them.
                String tag = parser.getName();
                if (eventType == XmlPullParser.START_TAG) {
                    if ("province".equals(tag)) {
                        province = parser.getAttributeValue(null, "name");
                        provinces.add(province);
                        cities.clear();
                    } else if ("city".equals(tag)) {
                        city = parser.getAttributeValue(null, "name");
                        cities.add(city);
                        districts.clear();
                    } else if ("district".equals(tag)) {
                        districts.add(parser.getAttributeValue(null, "name"));
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    if ("city".equals(tag)) {
                        // At </city> the districts gathered since <city> are stored under
                        // province+city; at </province> the gathered cities are stored under the
                        // province name.
                        mDistrictDatasMap.put(province + city, districts.toArray(new String[0]));
                    } else if ("province".equals(tag)) {
                        mCitisDatasMap.put(province, cities.toArray(new String[0]));
                    }
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs after finally, so even a failed read leaves a valid, possibly empty, array.
        mProvinceDatas = provinces.toArray(new String[0]);
    }

    /**
     * 选择回调
     */
    public interface IcallBack {
        /**
         * 滚轮选中改变
         */
        void setSelect(String provice, String city, String district);

        /**
         * 点击确定
         */
        void setSave(View view);
    }
}
