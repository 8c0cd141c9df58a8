/*
 * Shows the order screen for one supplier. It takes the supplier id and name from the launching
 * intent, loads the product list and the charge values from the server, and sends the order when
 * Add is pressed. Quantities reach the screen through the static qtycount, which turns the whole
 * list into JSON in the static model string and recomputes the shown totals. saveorder then posts
 * that string with the saved token and supplier id. The charge fields are static, so other code
 * can read them once getCharges has filled them.
 */
package com.quavalor.prompt.Supplier_Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Adapter.SupplierProductAdapter;
import com.quavalor.prompt.Model.Responce_Charges;
import com.quavalor.prompt.Model.Responce_supplier_product;
import com.quavalor.prompt.Model.model_supplier_product;
import com.quavalor.prompt.Model.responce_order_placed;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Retrofit.RetrofitInterface;
import com.quavalor.prompt.Utlity.Constance;
import com.quavalor.prompt.Utlity.Prefs;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Supplier_Place_order_new_Activity extends AppCompatActivity {


    ImageView ivback;
    TextView tvTitle,suppliername;
    Context context;

    RecyclerView product_recycle;
    String token,id,name;

    /**
     * Static so the static qtycount can write to them; they point at the views of the screen most
     * recently created.
     */
    public static TextView product_qty,product_total_amount;
    Button btn_add;
    /**
     * JSON of the product list from the latest qtycount call; saveorder sends whatever it holds at
     * click time.
     */
    private static String model;

    /**
     * Static, so the value survives between screens; qtycount resets it to 0 only when it gets a
     * non-empty list.
     */
    static int total_qty=0;
    /**
     * Null until the first qtycount call with a non-empty list, which sets it to 0.0 before
     * summing.
     */
    static Double total_amount;
    LinearLayout liner_supplier;

    SupplierProductAdapter supplierProductAdapter;
    ArrayList<model_supplier_product> arrayList = new ArrayList<>();


    /**
     * Each value keeps its previous content when a charge response leaves it null, and because the
     * fields are static that can be a value from an earlier screen.
     */
    public  static  String transportcharge,insentive,fatprice,snfprice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order_new_);

        context = this;
        ivback = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("Place Order");

        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }

        });

        // id goes into the order request, while name is only shown in the supplier label.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");


        liner_supplier=findViewById(R.id.liner_supplier);
        liner_supplier.setVisibility(View.VISIBLE);

       suppliername=  findViewById(R.id.suppliername);
       suppliername.setText("Supplier : "+name);


        product_recycle = findViewById(R.id.product_recycle);
        product_recycle.setHasFixedSize(false);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(context);
        product_recycle.setLayoutManager(linearLayoutManager);
        // An empty string when no token is saved, and it is sent to the server as-is.
        token = Prefs.getPrefString(context,Constance.Token,"");

        product_total_amount = findViewById(R.id.product_total_amount);
        product_qty = findViewById(R.id.product_qty);

        btn_add = findViewById(R.id.btn_add);
        // A new screen starts with no lines, so Add cannot resend the previous screen's order.
        model = null;

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the static model when clicked, not when the listener is made, so it sends
                // the latest list from qtycount, or null if qtycount has not run since onCreate.
                saveorder(model);
            }
        });

        // Both requests are queued at once, so two progress dialogs can be open together; each
        // callback closes only its own.
        getproductlist();
        getCharges();

    }

    /**
     * On any response with a body, it shows the server's message and closes the screen. A null
     * body, as with an error status, only closes the dialog and leaves the screen open for another
     * try.
     */
    private void saveorder(String model) {


        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();

        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<responce_order_placed> call = retrofitInterface.supplierorderplace(token,id,model);
        call.enqueue(new Callback<responce_order_placed>() {
            @Override
            public void onResponse(Call<responce_order_placed> call, Response<responce_order_placed> response) {

                if(response.body() != null){

                    dialog.dismiss();
                    Toast.makeText(context,response.body().getMessage(),Toast.LENGTH_SHORT).show();
                    finish();

                }

                // Reached on every response, so the dialog also closes when the body is null.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<responce_order_placed> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context,"Check your internet connection",Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Each successful load replaces the list contents and builds a new adapter over them, then
     * replays the fade-in layout animation.
     */
    private void getproductlist() {

        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();

        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<Responce_supplier_product> call = retrofitInterface.supplierproductlist();
        call.enqueue(new Callback<Responce_supplier_product>() {
            @Override
            public void onResponse(Call<Responce_supplier_product> call, Response<Responce_supplier_product> response) {

                if(response.body() != null){
                    // A missing or empty product list leaves any current adapter and rows in place
                    // and only shows the toast.
                    if(response.body().getProduct() != null && response.body().getProduct().size() > 0){
                            dialog.dismiss();

                            arrayList.clear();
                            arrayList.addAll(response.body().getProduct());
                            supplierProductAdapter= new SupplierProductAdapter(context,arrayList);
                            product_recycle.setAdapter(supplierProductAdapter);
                              int resId = R.anim.fadein;
                                // A cache as large as the list keeps rows that scroll off screen,
                                // instead of rebinding them.
                                product_recycle.setItemViewCacheSize(arrayList.size());
                                LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(context,
                                resId);
                                product_recycle.setLayoutAnimation(animation);
                                product_recycle.scheduleLayoutAnimation();
                            supplierProductAdapter.notifyDataSetChanged();

                    }else {
                        Toast.makeText(context,"No Order Found",Toast.LENGTH_SHORT).show();

                    }
                }

                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<Responce_supplier_product> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context,"Check your internet connection",Toast.LENGTH_SHORT).show();

            }
        });

    }


    /**
     * Copies each non-null charge value from the response into its static field. Values the
     * response leaves null are not cleared.
     */
    private void getCharges() {

        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();

        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<Responce_Charges> call = retrofitInterface.getcharges();
        call.enqueue(new Callback<Responce_Charges>() {
            @Override
            public void onResponse(Call<Responce_Charges> call, Response<Responce_Charges> response) {

                if(response.body() != null){

                    if(response.body().getCharge() != null){

                        dialog.dismiss();

                        if(response.body().getCharge().getTransportcharge() != null){

                            transportcharge=response.body().getCharge().getTransportcharge();

                        }

                        if(response.body().getCharge().getInsentive() != null){

                            insentive=response.body().getCharge().getInsentive();

                        }

                        if(response.body().getCharge().getFatprice() != null){

                            fatprice=response.body().getCharge().getFatprice();

                        }

                        if(response.body().getCharge().getSnfprice() != null){

                            snfprice=response.body().getCharge().getSnfprice();

                        }


                    }else {
                        Toast.makeText(context,"No Order Found",Toast.LENGTH_SHORT).show();

                    }
                }

                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<Responce_Charges> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context,"Check your internet connection",Toast.LENGTH_SHORT).show();

            }
        });

    }


    /**
     * Sums the quantity and amount strings across the list. For example, items with value "2" and
     * amount "50.5", and value "3" with no amount, give a quantity of 5 and an amount of 50.5.
     * Integer.parseInt throws a NumberFormatException for a value that is not a whole number. For
     * an empty list only the quantity text is set to 0; the amount text and the static totals stay
     * as they were.
     */
    public static void qtycount(ArrayList<model_supplier_product> arrayListqty) {

        Gson gson = new Gson();
        // Set before the size check, so an empty list still replaces model, with "[]".
        model = gson.toJson(arrayListqty);

        Log.e("<<<<",">>>>"+model);

        if (arrayListqty.size() > 0){

            total_qty = 0;
            total_amount = 0.0;
            for(int i=0; i < arrayListqty.size(); i++) {

                if (arrayListqty.get(i).getValue() != null) {
                    total_qty += Integer.parseInt(arrayListqty.get(i).getValue());
                }

                if (arrayListqty.get(i).getTotal_amount() != null) {
                    total_amount += Double.valueOf(arrayListqty.get(i).getTotal_amount());
                }
            }
            product_qty.setText(""+total_qty);
            // String concatenation prints the double form, so a total of 100 shows as "100.0".
            product_total_amount.setText(""+total_amount);
        }else {
            product_qty.setText("0");
        }
    }

    /**
     * Only calls through to the superclass; nothing is reloaded when the screen returns to the
     * front.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }
}
