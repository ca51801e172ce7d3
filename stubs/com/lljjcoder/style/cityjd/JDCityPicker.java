// Stand-in for JDCityPicker (com.lljjcoder citypicker), which no registry serves: a plain dialog with three lists (province, city, district) over a small built-in
// table; picking a district answers onSelected, the cancel button onCancel.
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker offers only the four provinces of its built-in table, unlike the library, which loads
 * the whole country's provinces, cities and districts from its bundled data.
 */
public class JDCityPicker {
    /** province id, name; then per city "id,name" and its districts "id,name;id,name". */
    private static final String[][] TABLE = {
            {"110000", "北京市", "110100,北京市", "110101,东城区;110102,西城区;110105,朝阳区;110108,海淀区"},
            {"310000", "上海市", "310100,上海市", "310101,黄浦区;310104,徐汇区;310115,浦东新区"},
            {"440000", "广东省", "440100,广州市", "440103,荔湾区;440104,越秀区;440106,天河区",
                    "440300,深圳市", "440303,罗湖区;440304,福田区;440305,南山区"},
            {"330000", "浙江省", "330100,杭州市", "330102,上城区;330106,西湖区;330108,滨江区",
                    "330200,宁波市", "330203,海曙区;330212,鄞州区"},
    };

    private Context context;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        LinearLayout layout = new LinearLayout(context);
        final ListView provinces = new ListView(context);
        final ListView cities = new ListView(context);
        final ListView districts = new ListView(context);
        int height = (int) (300 * context.getResources().getDisplayMetrics().density);
        for (ListView list : new ListView[]{provinces, cities, districts}) {
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            layout.addView(list, new LinearLayout.LayoutParams(0, height, 1));
        }
        final List<ProvinceBean> provinceBeans = new ArrayList<>();
        for (String[] row : TABLE) provinceBeans.add(new ProvinceBean(row[0], row[1]));
        provinces.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, provinceBeans));
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("所在地区")
                .setView(layout)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) listener.onCancel();
                    }
                })
                .create();
        final String[][] picked = new String[1][];
        final int[] sel = new int[2];
        final List<CityBean> cityBeans = new ArrayList<>();
        final List<DistrictBean> districtBeans = new ArrayList<>();
        provinces.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                picked[0] = TABLE[position];
                sel[0] = position;
                cityBeans.clear();
                for (int i = 2; i + 1 < picked[0].length; i += 2) {
                    String[] c = picked[0][i].split(",");
                    cityBeans.add(new CityBean(c[0], c[1]));
                }
                cities.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, cityBeans));
                districts.setAdapter(null);
            }
        });
        cities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sel[1] = position;
                districtBeans.clear();
                for (String d : picked[0][3 + position * 2].split(";")) {
                    String[] p = d.split(",");
                    districtBeans.add(new DistrictBean(p[0], p[1]));
                }
                districts.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, districtBeans));
            }
        });
        districts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(provinceBeans.get(sel[0]), cityBeans.get(sel[1]), districtBeans.get(position));
                }
            }
        });
        dialog.show();
    }
}
