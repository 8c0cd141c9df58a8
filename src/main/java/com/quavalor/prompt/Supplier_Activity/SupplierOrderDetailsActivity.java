/*
 * Shows one supplier order's lines and totals and, for agent users, sends those lines back to
 * confirm the order. onCreate reads the saved token, the user key and the ORDER_ID extra. It then
 * calls confirmorderlist, which fetches the lines, fills the list, sums quantity and subtotal into
 * the two static total views, and calls qtycount so that model holds the lines as JSON. The
 * Confirm button posts that JSON with the order id through confirmorder, which returns to
 * MainActivity when the reply has a body. Both requests use Retrofit's enqueue, so their callbacks
 * run after onCreate has returned.
 */
package com.quavalor.prompt.Supplier_Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Activity.MainActivity;
import com.quavalor.prompt.Adapter.SupplierOrderDetailsAdapter;
import com.quavalor.prompt.Model.Responce_supplier_order_details;
import com.quavalor.prompt.Model.model_supplier_order_details;
import com.quavalor.prompt.Model.responce_order_placed;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Retrofit.RetrofitInterface;
import com.quavalor.prompt.Utlity.Prefs;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupplierOrderDetailsActivity extends AppCompatActivity {
    /**
     * Holds the lines of the last non-empty reply. The adapter is built over this same list, which
     * is cleared and refilled in place rather than replaced.
     */
    ArrayList<model_supplier_order_details> arrayList=new ArrayList<>();
    SupplierOrderDetailsAdapter supplierOrderDetailsAdapter;
    RecyclerView confirm__oreder_deatils_recycle;
    ImageView ivback;
    String token;
    Context context;
    /**
     * Running sums of the loaded quantities and subtotals, parsed as doubles, so quantities of 2
     * and 3 display as 5.0.
     */
    double sumqty=0;
    double sumamount=0;
    /**
     * Static so qtycount can write the summed quantity to it; it points at the view of whichever
     * instance ran onCreate most recently.
     */
    static TextView product_qty;
    TextView tvTitle;
    Button btn_confirm;
    String ORDER_ID;
    /**
     * Static so the static qtycount can update it from the adapter without an activity reference;
     * the latest instance to run qtycount owns it. A double, as the loaded quantities may be.
     */
    public static double total_qty;
    /**
     * JSON of the line list as last passed to qtycount; confirmorder sends it as is, so it stays
     * null if qtycount never ran for this screen.
     */
    public static String model;
    /**
     * Static like product_qty; it points at the view of whichever instance ran onCreate most
     * recently.
     */
    static TextView product_amount_set;
    String key;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_order_details);
        context=this;
        // The user role decides below whether Confirm is shown; the empty default matches neither
        // role.
        key = Prefs.getPrefString(context,"KEY","");
        ivback=findViewById(R.id.ivBack);
        tvTitle=findViewById(R.id.tvTitle);
        tvTitle.setText(" Order Details");
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        confirm__oreder_deatils_recycle=findViewById(R.id.confirm__oreder_deatils_recycle);
        product_qty=findViewById(R.id.product_qty);
        product_amount_set=findViewById(R.id.product_total_amount);
        btn_confirm=findViewById(R.id.btn_confirm);
        // A new screen holds no lines yet, so Confirm cannot send another order's lines.
        model=null;
        Intent i=getIntent();
        ORDER_ID=i.getStringExtra("ORDER_ID");
        confirm__oreder_deatils_recycle.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager =new LinearLayoutManager(context);
        confirm__oreder_deatils_recycle.setLayoutManager(mLayoutManager);
        token=Prefs.getPrefString(context,"Token","");
        // Starts the load before the button is wired. The request is asynchronous, so the lines
        // and model arrive later.
        confirmorderlist(token,ORDER_ID);

        // Only "agent" and "employee" are handled; any other key leaves the button as the layout
        // sets it.
        if (key.equals("agent")){
            btn_confirm.setVisibility(View.VISIBLE);
        }else if (key.equals("employee")){
            btn_confirm.setVisibility(View.GONE);
        }

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever model holds at click time, which is null until the details load
                // has called qtycount.
                confirmorder(model,ORDER_ID);
            }
        });
    }
    /**
     * Posts the token, order id and line JSON. A non-cancelable dialog stays up until either
     * callback dismisses it.
     */
    private void confirmorder(String model, String orderid) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        RetrofitInterface retrofitInterface= RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<responce_order_placed> call=retrofitInterface.orderconfirm(token,orderid,model);
        call.enqueue(new Callback<responce_order_placed>() {
            @Override
            public void onResponse(Call<responce_order_placed> call, Response<responce_order_placed> response) {
                // A reply without a body, such as an error status, only closes the dialog and
                // keeps the user on this screen.
                if(response.body()!=null){
                    dialog.dismiss();
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // On success the app returns to MainActivity, and this screen is finished so
                    // Back does not reopen it.
                    Intent i=new Intent(context,MainActivity.class);
                    startActivity(i);
                    finish();

                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<responce_order_placed> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the order's lines for the token and order id, then fills the list and totals. A null
     * body, or a null or empty line list, leaves the screen and model unchanged.
     */
    private void confirmorderlist(String token, String orderid) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        RetrofitInterface retrofitInterface= RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<Responce_supplier_order_details> call=retrofitInterface.supplierorderdetail(token,orderid);
        call.enqueue(new Callback<Responce_supplier_order_details>() {
            @Override
            public void onResponse(Call<Responce_supplier_order_details> call, Response<Responce_supplier_order_details> response) {
                if(response.body()!=null){
                    if (response.body().getOrderdetail()!=null&&response.body().getOrderdetail().size()>0){
                        dialog.dismiss();
                        arrayList.clear();
                        arrayList.addAll(response.body().getOrderdetail());
                        for (int i=0;i<response.body().getOrderdetail().size();i++){
                            // Qty and subtotal arrive as strings and are parsed with
                            // Double.valueOf, so each must be numeric. For lines (2, 100) and (3,
                            // 50.5) the sums end as 5.0 and 150.5.
                            sumqty=sumqty+Double.valueOf(response.body().getOrderdetail().get(i).getQty());
                            sumamount=sumamount+Double.valueOf(response.body().getOrderdetail().get(i).getSubtotal());
                            // Seeds each line's value with its loaded quantity, which qtycount
                            // then sums. Index i matches because arrayList was just refilled from
                            // this same list.
                            arrayList.get(i).setValue(response.body().getOrderdetail().get(i).getQty());
                        }
                        // Runs before the totals are written so that model is set for Confirm. Its
                        // quantity text is then replaced by sumqty, which on a fresh load is the
                        // same sum.
                        qtycount(arrayList);

                        product_qty.setText(String.valueOf(sumqty));
                        product_amount_set.setText(String.valueOf(sumamount));

                        // The adapter is created only after the values are seeded, so its rows
                        // start from the loaded quantities.
                        supplierOrderDetailsAdapter =new SupplierOrderDetailsAdapter(context,arrayList);
                        confirm__oreder_deatils_recycle.setAdapter(supplierOrderDetailsAdapter);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<Responce_supplier_order_details> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Serialises the lines into model and sums each line's value into total_qty, showing it in the
     * quantity view; null values are skipped.
     */
    public static void qtycount(ArrayList<model_supplier_order_details> arrayListqty) {
        Gson gson = new Gson();
        model=gson.toJson(arrayListqty);
        // An empty list still sets model, to "[]", but leaves total_qty at its previous value.
        if (arrayListqty.size()>0){
            total_qty=0;
            for (int k=0;k<arrayListqty.size();k++){
                if (arrayListqty.get(k).getValue()!=null){
                    // Parsed as on load, so a value like "2.5" counts too.
                    total_qty=total_qty+Double.valueOf(arrayListqty.get(k).getValue());
                }
            }
            product_qty.setText(""+total_qty);
        }else {
            product_qty.setText("0");
        }
    }

}
