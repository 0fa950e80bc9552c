/*
 * Loads the detail of one supplementary product and spreads it over an image pager, a text list
 * and the footer views of the bound layout. getAdapter creates the pager adapter over jsonObjects.
 * getProductDetail refills jsonObjects from the response's explain URLs, with each URL wrapped as
 * a JSON object under the key "img". The same response fills the teacher, name, introduction,
 * price, course label and WebView HTML, and then the image count is reported through
 * updataFragmnetView.
 */
package com.prisatix.smallcollege.study.viewmodel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TeachDetailLayoutBinding;
import com.prisatix.smallcollege.study.adapter.ImagePagerAdapter;
import com.prisatix.smallcollege.study.adapter.TextItemAdapter;
import com.prisatix.smallcollege.study.request.ProductDetailRequest;
import com.prisatix.smallcollege.study.order.ProductDetailBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.app.AppConfig;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailViewModel extends BaseVModel<TeachDetailLayoutBinding> {
    /**
     * Pager items, one per image URL, rebuilt on each successful load. Their size is what
     * getViewPagerSize reports.
     */
    List<JSONObject> jsonObjects=new ArrayList<>();
   List<String> list=new ArrayList<>();
   private TextItemAdapter detailAdapter;
    private ImagePagerAdapter pagerAdapter;

    private Gson gson=new GsonBuilder().create();
    private Type type=new TypeToken<ProductDetailBean>(){}.getType();
    /**
     * Count from the last loaded detail. The setter can change it, but the next load overwrites
     * it.
     */
    private int suppCount;

    public int getSuppCount() {
        return suppCount;
    }

    public void setSuppCount(int suppCount) {
        this.suppCount = suppCount;
    }
    public ImagePagerAdapter getAdapter(){
        if (pagerAdapter==null){
            pagerAdapter=new ImagePagerAdapter(mContext,jsonObjects);
        }
        return pagerAdapter;
    }
   public TextItemAdapter getConponsAdapter(){
        // Each call appends five copies of a fixed string to list, while the adapter over that
        // same list is created only once.
        for (int i=0;i<5;i++){
            list.add("新用户注册,就送优惠券");
        }
        if (detailAdapter==null){
            detailAdapter=new TextItemAdapter(mContext, R.layout.item_detail_layout,list);
        }
        return detailAdapter;
    }

    public int getViewPagerSize(){
        return jsonObjects.size();
    }

    public void  getProductDetail(String suppCode,String suppName,String sourceDataBase){
        ProductDetailRequest productDetailRequest=new ProductDetailRequest();
        productDetailRequest.setSuppCode(suppCode);
        productDetailRequest.setSuppName(suppName);
        productDetailRequest.setSourceDataBase(sourceDataBase);
        // The exam code comes from the global AppConfig state, not from a parameter, so whatever
        // value is set there at call time is sent.
        productDetailRequest.setExamCode(AppConfig.IndustryInfo.findExamId);

        HttpRequest httpRequest=new HttpRequest();
        httpRequest.setPath("/v1/mall/supplementary/getSuppInfo/detail");
        httpRequest.setRequestMethod("GET");
        httpRequest.setBsrqBean(productDetailRequest);
       RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext,true) {
           @Override
           public void onResult(ApiResponse result) {
               // Cleared before parsing so that images from an earlier load are not mixed with
               // this one.
               jsonObjects.clear();
               ProductDetailBean productDetailBean=gson.fromJson(result.getResult()+"",type);
               suppCount=productDetailBean.getSuppCount();
               List<String> stringList=productDetailBean.getExplainUrl();
               for (int i=0;i<stringList.size();i++){
                   JSONObject jsonObject=new JSONObject();
                   try {
                       jsonObject.put("img",stringList.get(i));
                   } catch (JSONException e) {
                       e.printStackTrace();
                   }
                   jsonObjects.add(jsonObject);
               }

             // This relies on getAdapter having created pagerAdapter before this callback runs.
             pagerAdapter. notifyDataSetChanged();
             String teach=productDetailBean.getTeacher();
             // Every '#' in the teacher text becomes a space, so "A#B" shows as "A B".
             if (teach.contains("#")){
                 bind.footerBinding.teacher.setText(teach.replace("#"," "));
              }else {
                 bind.footerBinding.teacher.setText(teach);
             }
               bind.footerBinding.suppName.setText(productDetailBean.getSuppName());
               bind.footerBinding.introduce.setText(productDetailBean.getIntroduce());
               // The original price is scaled by 0.01 before two-decimal formatting, so 1999 is
               // passed as 19.99.
               bind.footerBinding.originalPrice.setText("¥"+NumberFormatUtil.twoDecimal(productDetailBean.getOriginalPrice()*0.01));
               bind.banner.selectedCourse.setText("已选课程:  "+productDetailBean.getShortCall());
               // Every "img" in the HTML gets an inline full-width style so that images fit the
               // WebView width. The replace is plain text, so it matches anywhere, not only in
               // tags.
               String information=productDetailBean.getInfomation().replace("img","img"+" style=\"width:100%;\"");
               bind.footerBinding.infoWebView.loadDataWithBaseURL(null, information, "text/html", "utf-8", null);
               // The image count is reported only after all views are filled.
               updataFragmnetView.updateView(jsonObjects.size());

           }

           @Override
           public void onError(int code, String msg) {

           }
       });

    }
}
