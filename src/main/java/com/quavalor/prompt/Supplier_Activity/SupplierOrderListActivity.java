/*
 * Lists a supplier's orders for a date range and lets the user pick a new range. onCreate reads
 * the supplier id extra and the saved token, shows today's date in dd/MM/yyyy, and loads orders
 * from today to tomorrow through supplierconfirmorderlist. Tapping the date bar opens a
 * full-screen popup with from and to pickers. Its OK button closes the popup, writes the range
 * into the header and reloads with those dates. Each load replaces the list and adapter, or hides
 * the list when no orders come back. The shared dateformate turns every picked date into the
 * string sent to the server.
 */
package com.quavalor.prompt.Supplier_Activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Adapter.SupplierOrderListAdapter;
import com.quavalor.prompt.Model.Responce_Order_list;
import com.quavalor.prompt.Model.model_order_list;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Retrofit.RetrofitInterface;
import com.quavalor.prompt.Utlity.Prefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupplierOrderListActivity extends AppCompatActivity {
    /**
     * Backs the adapter. Each non-empty reply clears and refills it before a new adapter is set.
     */
    ArrayList<model_order_list> arrayList = new ArrayList<>();
    SupplierOrderListAdapter supplierOrderListAdapter;
    RecyclerView confirm_recycle;
    Context context;
    ImageView ivback;
    TextView textdate, tvTitle;
    /**
     * id is the supplier id from the launching intent and is sent with every list request.
     */
    String token ,id;
    SimpleDateFormat dateformate;
    Date date;
    Calendar cal;
    LinearLayout date_picket;
    /**
     * Last formatted date. Both pickers write into it, so it holds whichever date was chosen most
     * recently and also titles the next picker.
     */
    String sdate;
    PopupWindow popupWindow;
    WindowManager.LayoutParams params;
    private int mYear, mMonth, mDay, mHour, mMinute;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_order_list);
        context = this;
        ivback = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("Supplier Order List");
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent i = getIntent();
        id = i.getStringExtra("id");
        confirm_recycle = findViewById(R.id.confirm_recycle);
        confirm_recycle.setHasFixedSize(false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        confirm_recycle.setLayoutManager(mLayoutManager);
        token = Prefs.getPrefString(context, "Token", "");
        textdate = findViewById(R.id.textdate);
        date_picket = findViewById(R.id.date_picket);

        date = new Date();
        cal = Calendar.getInstance();
        dateformate = new SimpleDateFormat("dd/MM/yyyy");
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, which fits in an int. Adding it to the
        // long current time gives this moment tomorrow, so the first load spans today to tomorrow.
        Date nextdate = new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
        sdate = dateformate.format(date);
        textdate.setText(sdate);
        // The header shows only today, while the request's end date is tomorrow.
        supplierconfirmorderlist(token,sdate,dateformate.format(nextdate));

        date_picket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflater
                        = (LayoutInflater) context
                        .getSystemService(LAYOUT_INFLATER_SERVICE);
                // Inflated anew on each tap, so the popup opens with both date texts empty.
                View customView = layoutInflater.inflate(R.layout.dialog_date_select, null, false);
                popupWindow = new PopupWindow(customView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // Focusable so the popup takes touches and the Back key while it is shown.
                popupWindow.setFocusable(true);
                LinearLayout fromDate_picker = customView.findViewById(R.id.fromDate_picker);
                LinearLayout toDate_picker = customView.findViewById(R.id.toDate_picker);
                final TextView txt_from_date = customView.findViewById(R.id.txt_fromDate);
                final TextView txt_to_date = customView.findViewById(R.id.txt_toDate);

                fromDate_picker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each picker opens on today's date, not on a date picked earlier.
                        final Calendar mcurrentDate = Calendar.getInstance();
                        int mYear = mcurrentDate.get(Calendar.YEAR);
                        int mMonth = mcurrentDate.get(Calendar.MONTH);
                        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                        DatePickerDialog mDatePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datepicker, int selectedyear,
                                                  int selectedmonth, int selectedday) {
                                // The picker's month is zero-based like Calendar's, so it goes
                                // into set unchanged before formatting.
                                mcurrentDate.set(selectedyear, selectedmonth, selectedday);
                                Date date = mcurrentDate.getTime();
                                sdate = dateformate.format(date);
                                txt_from_date.setText(sdate);
                            }
                        }, mYear, mMonth, mDay);
                        // Titles the dialog with the last picked date, or with today's date if
                        // none was picked yet.
                        mDatePicker.setTitle(sdate);
                        mDatePicker.show();
                    }
                });

                toDate_picker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Calendar mcurrentDate = Calendar.getInstance();
                        int mYear = mcurrentDate.get(Calendar.YEAR);
                        int mMonth = mcurrentDate.get(Calendar.MONTH);
                        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                        DatePickerDialog mDatePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datepicker, int selectedyear,
                                                  int selectedmonth, int selectedday) {
                                mcurrentDate.set(selectedyear, selectedmonth, selectedday);
                                Date date = mcurrentDate.getTime();
                                sdate = dateformate.format(date);
                                txt_to_date.setText(sdate);
                            }
                        }, mYear, mMonth, mDay);
                        mDatePicker.setTitle(sdate);
                        mDatePicker.show();
                    }
                });


                TextView ok = customView.findViewById(R.id.ok);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            // With no to-date, the from-date is used for both ends, so a single
                            // picked day loads just that day.
                            if (txt_to_date.getText().toString().equals("")){
                                textdate.setText(txt_from_date.getText().toString()+" To "+txt_from_date.getText().toString());
                                supplierconfirmorderlist(token,txt_from_date.getText().toString(),txt_from_date.getText().toString());
                            }else {
                                textdate.setText(txt_from_date.getText().toString()+" To "+txt_to_date.getText().toString());
                                // Dates go to the server in dd/MM/yyyy, the same format shown in
                                // the header.
                                supplierconfirmorderlist(token,txt_from_date.getText().toString(), txt_to_date.getText().toString());
                            }
                        }
                    }
                });
                // Touching outside also dismisses the popup, and no reload runs in that case.
                popupWindow.setOutsideTouchable(true);
                popupWindow.showAtLocation(customView, Gravity.CENTER, 0, 0);

            }
        });
    }

    /**
     * Requests the orders for this supplier between the two dates. The sdate parameter shadows the
     * field of the same name, so the field is not changed here.
     */
    private void supplierconfirmorderlist(String token, String sdate, String todate) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<Responce_Order_list> call = retrofitInterface.supplierorderlist(token,id,sdate,todate);
        call.enqueue(new Callback<Responce_Order_list>() {
            @Override
            public void onResponse(Call<Responce_Order_list> call, Response<Responce_Order_list> response) {
                // A null body skips both branches and keeps the current list on screen.
                if (response.body() != null) {
                    if (response.body().getOrder() != null && response.body().getOrder().size() > 0) {
                        dialog.dismiss();
                        arrayList.clear();
                        arrayList.addAll(response.body().getOrder());
                        confirm_recycle.setVisibility(View.VISIBLE);
                        supplierOrderListAdapter = new SupplierOrderListAdapter(context, arrayList);
                        confirm_recycle.setAdapter(supplierOrderListAdapter);
                        int resId = R.anim.fadein;
                        // A cache as large as the list keeps every scrolled-off row in the view
                        // cache rather than the recycled pool.
                        confirm_recycle.setItemViewCacheSize(arrayList.size());
                        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(context, resId);
                        confirm_recycle.setLayoutAnimation(animation);
                        // Scheduling runs the fade-in on the next layout, which the new adapter
                        // triggers.
                        confirm_recycle.scheduleLayoutAnimation();

                    } else {
                        // When the range has no orders, the list is hidden instead of shown empty.
                        arrayList.clear();
                        confirm_recycle.setVisibility(View.GONE);

                    }


                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<Responce_Order_list> call, Throwable t) {
                dialog.dismiss();
                // Network or parse failures only show a toast, and the previous list stays.
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * The toolbar's home button behaves like Back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
