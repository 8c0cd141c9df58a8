/*
 * Shows the return orders for one chosen day with that day's total quantity and amount. onCreate
 * wires the views, writes today as dd/MM/yyyy into textdate and loads that day. The date box opens
 * a picker seeded from the text shown, and each picked date is written back to textdate and
 * reloaded through getproductorderlist. That method sends the date with the stored token, refills
 * the shared arrayList, recomputes sumqty and sumamount from the rows and binds a new adapter, or
 * hides the list and shows zeros when the day has no rows.
 */
package com.quavalor.prompt.Activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Adapter.PreviousOrderAdapter;
import com.quavalor.prompt.Model.Responce_previous_order;
import com.quavalor.prompt.Model.model_previous_order_list;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Retrofit.RetrofitInterface;
import com.quavalor.prompt.Utlity.Prefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviousReturnOrderActivity extends AppCompatActivity {
Context context;

    ImageView ivback;
    TextView tvTitle;
    ImageView previous_arrow,next_arrow;
    LinearLayout date_picket;
    TextView textdate,text_morning,text_evening,product_qty,product_total_amount;
    Calendar cal;
    RecyclerView previous_recycle;
    PreviousOrderAdapter previousOrderAdapter;
    String token;
    /**
     * Rows of the last non-empty load; cleared and refilled on each one, then handed to a freshly
     * built adapter.
     */
    ArrayList<model_previous_order_list> arrayList=new ArrayList<>();
    /**
     * Totals for the shown day; both are reset to zero before each sum so a reload does not add
     * onto the previous day.
     */
    double sumqty=0.0,sumamount=0.0;
    Date date;
    String sdate;
    /**
     * Same pattern formats the label and the date text sent to the server, and the picker's
     * parsing below expects it.
     */
    SimpleDateFormat dateformate;
    /**
     * Picker start date; mMonth is zero-based, as Calendar and DatePickerDialog expect.
     */
    private int mYear, mMonth, mDay,mHour,mMinute;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_return_order);
        context=this;
        ivback=findViewById(R.id.ivBack);
        tvTitle=findViewById(R.id.tvTitle);
        tvTitle.setText("Previous Return Order");
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        previous_arrow=findViewById(R.id.previous_arrow);
        next_arrow=findViewById(R.id.next_arrow);
        date_picket=findViewById(R.id.date_picket);
        textdate=findViewById(R.id.textdate);
        text_morning=findViewById(R.id.text_morning);
        product_qty=findViewById(R.id.product_qty);
        product_total_amount=findViewById(R.id.product_total_amount);
        text_evening=findViewById(R.id.text_evening);
        previous_recycle=findViewById(R.id.previous_recycle);
        previous_recycle.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        previous_recycle.setLayoutManager(linearLayoutManager);

        date = new Date();
        cal = Calendar.getInstance();
        dateformate = new SimpleDateFormat("dd/MM/yyyy");
        sdate = dateformate.format(date);
        textdate.setText(sdate);

        // Falls back to an empty string when no token is stored; the same value goes with every
        // list request.
        token= Prefs.getPrefString(context, "Token","");
        // First load is for today, matching the label just set.
        getproductorderlist(sdate);
        date_picket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String or_date = textdate.getText().toString();
                // Calendar instance
                final Calendar mcurrentDate = Calendar.getInstance();
                // Splits the shown text on '/' in dd/MM/yyyy order; a day of 07 and month of 03
                // give mDay 7 and mMonth 2, because picker months count from 0.
                if (!or_date.equals("")) {
                    final StringTokenizer tokens = new StringTokenizer(or_date, "/");
                    final String day = tokens.nextToken();
                    final String month = tokens.nextToken();
                    final String year = tokens.nextToken();
                    final int resultyear = Integer.parseInt(year);
                    final int resultmonth = Integer.parseInt(month);
                    final int resultday = Integer.parseInt(day);

                    mYear = resultyear;
                    mMonth = resultmonth - 1;
                    mDay = resultday;

                } else {
                    // Today is the fallback only when the label is empty.
                    mYear = mcurrentDate.get(Calendar.YEAR);
                    mMonth = mcurrentDate.get(Calendar.MONTH);
                    mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                }
                DatePickerDialog mDatePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        // Only year, month and day are replaced; the time of day stays from when
                        // the box was tapped.
                        mcurrentDate.set(selectedyear, selectedmonth, selectedday);
                        date = mcurrentDate.getTime();
                        sdate = dateformate.format(date);
                        textdate.setText(sdate);
                        getproductorderlist(sdate);
                    }
                }, mYear, mMonth, mDay);
                // Runs before any pick, while mcurrentDate still holds the current moment, so days
                // after today cannot be chosen.
                mDatePicker.getDatePicker().setMaxDate(mcurrentDate.getTimeInMillis());
                // Title shows the date currently loaded, not the one being picked.
                mDatePicker.setTitle(sdate);
                mDatePicker.show();
            }
        });
        // Only the two label colours swap here; no request is made and the list stays as loaded.
        text_morning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_morning.setTextColor(Color.WHITE);
                text_evening.setTextColor(Color.BLACK);
            }
        });
        text_evening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_evening.setTextColor(Color.WHITE);
                text_morning.setTextColor(Color.BLACK);
            }
        });
    }
    /**
     * Loads one day's return orders and updates the list and both totals; the parameter hides the
     * field of the same name.
     */
    private void getproductorderlist(String sdate) {
        final ProgressDialog dialog = new ProgressDialog(context);
        // Not cancelable, so the user waits until the response or the failure callback closes it.
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        Log.e("sdate", ">>>" + sdate);
        RetrofitInterface retrofitInterface= RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<Responce_previous_order> call=retrofitInterface.previousreturnorder(token,sdate);
        call.enqueue(new Callback<Responce_previous_order>() {
            @Override
            public void onResponse(Call<Responce_previous_order> call, Response<Responce_previous_order> response) {
                // A null body, as Retrofit gives for a non-2xx reply, leaves the screen as it was.
                if (response.body() !=null){
                    if (response.body().getOrder()!=null && response.body().getOrder().size()>0){
                        dialog.dismiss();
                        arrayList.clear();
                        arrayList.addAll(response.body().getOrder());
                        previous_recycle.setVisibility(View.VISIBLE);
                        sumqty=0.0;
                        sumamount=0.0;
                        // Each row's qty and subtotal must be numeric text or Double.valueOf
                        // throws; rows with qty "2" and "3" and subtotals "40.5" and "10" show
                        // "5.0" and "50.5".
                        for(int i=0;i<response.body().getOrder().size();i++){
                            sumqty+=Double.valueOf(response.body().getOrder().get(i).getQty());
                            sumamount+=Double.valueOf(response.body().getOrder().get(i).getSubtotal());
                        }
                        product_qty.setText(String.valueOf(sumqty));
                        product_total_amount.setText(String.valueOf(sumamount));
                        previousOrderAdapter=new PreviousOrderAdapter(context,arrayList);
                        previous_recycle.setAdapter(previousOrderAdapter);
                        int resId = R.anim.fadein;
                        // Caches a view for every row, so scrolling back does not rebind them.
                        previous_recycle.setItemViewCacheSize(arrayList.size());
                        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(context, resId);
                        previous_recycle.setLayoutAnimation(animation);
                        // Replays the fade-in each time a day is loaded.
                        previous_recycle.scheduleLayoutAnimation();
                    }else {
                        // An empty day hides the list and writes zeros; the old rows stay in
                        // arrayList but are not shown.
                        previous_recycle.setVisibility(View.GONE);
                        product_qty.setText("0");
                        product_total_amount.setText("0");
                    }

                }
                // Dismissing a dialog that is already closed does nothing, so this single call
                // covers the null-body and empty branches.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<Responce_previous_order> call, Throwable t) {
                // Any network or conversion failure shows a connectivity toast and keeps whatever
                // list was shown before.
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
