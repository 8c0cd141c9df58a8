/*
 * Shows the lines of one order and lets the user send it back as a return. onCreate reads ORDER_ID
 * from the launching intent and a stored return reason, then returnorderlist fetches the order
 * detail, keeps the server's order id in returnorderid, fills arrayList and shows the summed
 * quantity. Pressing confirm passes that id, the reason and the token to returnorder, which shows
 * the server's message and closes the screen once a body arrives. The confirm request therefore
 * depends on the detail load having set returnorderid first.
 */
package com.quavalor.prompt.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Adapter.RetunOrderlistAdapter;
import com.quavalor.prompt.Model.Responce_confirm_order_details;
import com.quavalor.prompt.Model.model_confirm_order_details;
import com.quavalor.prompt.Model.responce_order_placed;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Retrofit.RetrofitInterface;
import com.quavalor.prompt.Utlity.Prefs;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReturnOrderListActivity extends AppCompatActivity {
    Context context;
    ImageView ivback;
    TextView tvTitle,product_qty;
    Button btn_confirm;
    RecyclerView confirm__oreder_deatils_recycle;
    RetunOrderlistAdapter retunOrderlistAdapter;
    /**
     * ORDER_ID comes from the intent and drives the detail fetch; returnorderid comes from that
     * fetch's response and is what gets submitted.
     */
    String ORDER_ID,token,returnorderreason,returnorderid;
    ArrayList<model_confirm_order_details> arrayList=new ArrayList<>();
    public static String model ;
    public static int total_qty;
    /**
     * Added to in returnorderlist for each detail row.
     */
    double sumqty=0.0,sumamount=0.0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_order_list);
        ivback=findViewById(R.id.ivBack);
        tvTitle=findViewById(R.id.tvTitle);
        tvTitle.setText("Return Order");
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        context=this;
        confirm__oreder_deatils_recycle=findViewById(R.id.confirm__oreder_deatils_recycle);
        product_qty=findViewById(R.id.product_qty);
        btn_confirm=findViewById(R.id.btn_confirm);

        // Read once here, so the reason stays as it was when this screen was created.
        returnorderreason=Prefs.getPrefString(context,"RETURN_ORDER_REASON","");
        // Null when the launching intent carries no ORDER_ID extra.
        ORDER_ID=getIntent().getStringExtra("ORDER_ID");
        confirm__oreder_deatils_recycle.setHasFixedSize(false);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        confirm__oreder_deatils_recycle.setLayoutManager(linearLayoutManager);
        token= Prefs.getPrefString(context, "Token","");
        returnorderlist(token,ORDER_ID);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends returnorderid from the detail response, not ORDER_ID; it stays null until
                // a detail reply with a body has arrived.
                returnorder(token,returnorderreason,returnorderid);
            }
        });

    }

    /**
     * Submits the return; argument order to the service is token, reason, then order id.
     */
    private void returnorder(String token, String returnorderreason, String orderid) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        RetrofitInterface retrofitInterface= RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<responce_order_placed> call=retrofitInterface.returnorder(token,returnorderreason,orderid);
        call.enqueue(new Callback<responce_order_placed>() {
            @Override
            public void onResponse(Call<responce_order_placed> call, Response<responce_order_placed> response) {
                // A body shows the server's message and leaves for the previous screen; a null
                // body only closes the dialog and the user stays here.
                if (response.body() !=null){
                    dialog.dismiss();
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    onBackPressed();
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

    private void returnorderlist(String token, String orderid) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        RetrofitInterface retrofitInterface= RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<Responce_confirm_order_details> call=retrofitInterface.orderdetail(token,orderid);
        call.enqueue(new Callback<Responce_confirm_order_details>() {
            @Override
            public void onResponse(Call<Responce_confirm_order_details> call, Response<Responce_confirm_order_details> response) {
                if (response.body() !=null){
                    // Stored whenever a body arrives, even if the order has no detail rows.
                    returnorderid=response.body().getOrderid();
                    if (response.body().getOrderdetail()!=null && response.body().getOrderdetail().size() >0){
                        dialog.dismiss();
                        arrayList.clear();
                        arrayList.addAll(response.body().getOrderdetail());
                        // Quantities are parsed as doubles, so rows with qty "1" and "4" show
                        // "5.0".
                        for(int i=0;i<response.body().getOrderdetail().size();i++){
                            sumqty+=Double.valueOf(response.body().getOrderdetail().get(i).getQty());
                            sumamount+=Double.valueOf(response.body().getOrderdetail().get(i).getSubtotal());
                        }
                        product_qty.setText(String.valueOf(sumqty));
                        retunOrderlistAdapter=new RetunOrderlistAdapter(context,arrayList);
                        confirm__oreder_deatils_recycle.setAdapter(retunOrderlistAdapter);
                    }

                }
                // Closes the dialog for the null-body and empty branches as well.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<Responce_confirm_order_details> call, Throwable t) {
                // On failure the list stays empty and the confirm button still uses whatever
                // returnorderid holds.
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();


    }

}
