/*
 * Loads one group-goods product and shows it. getProductDetail sends a GET with code, name, type,
 * source database and exam code. A non-null result becomes a single cover image in the pager, plus
 * teacher, title, introduction, price and an optional description web page. jsonObjects is the
 * list shared with the pager adapter, and onResult calls pagerAdapter directly, so getAdapter must
 * run before a product arrives. Once the views are filled, the image count is reported through
 * updataFragmnetView.
 */
package com.prisatix.smallcollege.study.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.DetailLayoutBinding;
import com.prisatix.smallcollege.home.model.GroupGoods;
import com.prisatix.smallcollege.study.request.CartItemRequest;
import com.prisatix.smallcollege.study.adapter.ImagePagerAdapter;
import com.prisatix.smallcollege.study.adapter.TextItemAdapter;

import java.util.ArrayList;
import java.util.List;

import library.app.AppConfig;
import library.app.AppUrls;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.commonTools.LogUtils;
import library.tools.commonTools.NetworkUtils;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.retrofit_Http.httpTools.HttpDataTools;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailVModel extends BaseVModel<DetailLayoutBinding> {

    private ImagePagerAdapter pagerAdapter;
    private TextItemAdapter detailAdapter;

    List<JSONObject> jsonObjects = new ArrayList<>();

    /**
     * Wraps jsonObjects itself, so the clears and adds in getProductDetail appear after
     * notifyDataSetChanged.
     */
    public ImagePagerAdapter getAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new ImagePagerAdapter(mContext, jsonObjects);
        }
        return pagerAdapter;
    }

    List<String> list = new ArrayList<>();

    /**
     * Each call appends five more copies of the same promotional line to list before returning the
     * one adapter built on that list.
     */
    public TextItemAdapter getConponsAdapter() {
        for (int i = 0; i < 5; i++) {
            list.add("新用户注册,就送优惠券");
        }
        if (detailAdapter == null) {
            detailAdapter = new TextItemAdapter(mContext, R.layout.item_detail_layout, list);
        }
        return detailAdapter;
    }


    public int getViewPagerSize() {
        return jsonObjects.size();

    }

    /**
     * @param groupGoodsType 产品类型
     */
    public void getProductDetail(final String productCode, String productName, final String sourceDataBase, final String examCode, final String groupGoodsType) {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            CartItemRequest request = new CartItemRequest();
            request.setGroupGoodsCode(productCode);
            request.setProductName(productName);
            request.setGroupGoodsType(groupGoodsType);
            request.setSourceDataBase(sourceDataBase);
            String excode = "";
            // A null or empty examCode falls back to the industry exam id held in AppConfig.
            if (TextUtils.isEmpty(examCode)) {
                excode = AppConfig.IndustryInfo.findExamId;
            } else {
                excode = examCode;
            }
            request.setExamCode(excode);
            final HttpRequest httpRequest = new HttpRequest();
            httpRequest.setPath("/v1/mall/MallGroupGoods/detail/");
            httpRequest.setRequestMethod("GET");
            httpRequest.setBsrqBean(request);
            // The result is parsed into GroupGoods; a null result shows the empty view instead of
            // any details.
            RxRetrofitClient.getClient().execute(httpRequest, GroupGoods.class, new BaseLoadingView(mContext, true) {
                @Override
                public void onResult(ApiResponse response) {
                    // Cleared on every response, including the null case, so an earlier product's
                    // cover never stays in the pager.
                    jsonObjects.clear();

                    final GroupGoods goods = (GroupGoods) response.getResult();

                    if (goods == null) {
                        bind.emptyLayout.emptyView.setVisibility(View.VISIBLE);
                        bind.emptyLayout.emptyText.setText(R.string.empty_tk_zjkc);
                    } else {
                        // The goods' cover is the pager's image, in the {"img": url} form it reads.
                        JSONObject cover = new JSONObject();
                        try {
                            cover.put("img", goods.getMediaUrl());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Added even if put threw, in which case the pager gets an object without
                        // "img".
                        jsonObjects.add(cover);
                        pagerAdapter.notifyDataSetChanged();
                        final String teacher = goods.getTeacher();
                        // View updates are posted to the title view, so they run on the UI thread
                        // in a later message.
                        bind.titleText.post(new Runnable() {
                            @Override
                            public void run() {
                                //老师
                                if (teacher.contains("#")) {
                                    // Each # in the teacher string becomes a space, e.g. "A#B" is
                                    // shown as "A B".
                                    bind.teacherText.setText(teacher.replace("#", " "));
                                } else {
                                    bind.teacherText.setText(teacher);
                                }
                                //标题
                                bind.titleText.setText(goods.getGroupGoodsName());
                                bind.introduceText.setText(goods.getGroupGoodsIntroduce());
                                // The price is held in hundredths. Exactly 0 shows the free label.
                                // For example, 1990 shows ¥ followed by twoDecimal of 19.9.
                                if (goods.getGroupGoodsPrice() == 0d) {
                                    bind.priceText.setText(R.string.freePay);
                                } else {
                                    bind.priceText.setText("¥" + NumberFormatUtil.twoDecimal(goods.getGroupGoodsPrice() * 0.01));
                                }
                                bind.placeholderView.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(goods.getInfomation())) {
                                    // The description URL reuses this request's GET query string,
                                    // then appends the stored token. It is loaded only when the
                                    // goods has information text.
                                    String s = HttpDataTools.getGetParment(HttpDataTools.getGetSendData(httpRequest));
                                    String descUrl = AppUrls.goodRadioViewUrl + s + "&token=" + SpManager.getLString("token");
                                    LogUtils.d("----URL----->" + AppUrls.goodRadioViewUrl + s);
                                    bind.descWebView.loadUrl(descUrl);
                                }
                                // Reports the pager size, which is 1 at this point because only
                                // the cover was added.
                                updataFragmnetView.updateView(jsonObjects.size());
                            }
                        });

                    }


                }

                @Override
                public void onError(int i, String e) {
                    // A failed request shows the same empty view and text as a null product.
                    bind.emptyLayout.emptyView.setVisibility(View.VISIBLE);
                    bind.emptyLayout.emptyText.setText(R.string.empty_tk_zjkc);
                }
            });
        }
    }

}
