/*
 * Provides a supplier search screen: the user types into an auto-complete field, and matches from
 * the getsupplier endpoint fill a RecyclerView through SupplierAdapter. Text changes and the
 * keyboard search action both call getsupplier. When a response arrives, getsupplier refills the
 * shared arrayList and installs a new adapter over it. The userid read from Prefs in onCreate is
 * sent as the employee field with every query.
 */
package com.quavalor.prompt.Supplier_Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Adapter.SupplierAdapter;
import com.quavalor.prompt.Model.Responce_add_supiler;
import com.quavalor.prompt.Model.model_supplier;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Retrofit.RetrofitInterface;
import com.quavalor.prompt.Utlity.Prefs;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends AppCompatActivity {

    Context context;
    ImageView ivBack;
    TextView tvTitle;
    /**
     * agentid is read once in onCreate and sent as employee. search holds only the last query
     * submitted through the keyboard search action.
     */
    String agentid,search;
    AutoCompleteTextView tvSearchProduct;
    RecyclerView rv_list;
    /**
     * This is the shared backing list: the text watcher and getsupplier both clear it and bind a
     * new adapter around it.
     */
    ArrayList<model_supplier> arrayList = new ArrayList<>();
    SupplierAdapter supplierAdapter;
    TextView no_search_product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        context = this;
        // If no userid is stored, this is an empty string, which is then sent as employee
        // unchanged.
        agentid = Prefs.getPrefString(context, "userid", "");
        ivBack = findViewById(R.id.ivBack);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("Search");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tvSearchProduct = findViewById(R.id.auto_compalate_textview);
        no_search_product = findViewById(R.id.no_search_product);
        rv_list = findViewById(R.id.rv_list);
        // This declares that item changes will not alter the RecyclerView's own size, which lets
        // it skip layout passes for them.
        rv_list.setHasFixedSize(true);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv_list.setLayoutManager(linearLayoutManager);
        supplierAdapter = new SupplierAdapter(context, arrayList);
        rv_list.setAdapter(supplierAdapter);

        // Searches on every change; an empty query clears the list and shows the empty view
        tvSearchProduct.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Every keystroke that leaves non-empty text starts its own request and loading
                // dialog. Typing abc sends three queries, for a, ab and abc. Their responses can
                // arrive in any order, and whichever arrives last sets the list.
                if (tvSearchProduct.getText().toString().length() > 0){
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    getsupplier(tvSearchProduct.getText().toString());
                    rv_list.setVisibility(View.VISIBLE);
                    no_search_product.setVisibility(View.GONE);
                }else {
                    arrayList.clear();
                    // The field now points at a fresh list, so any response still in flight writes
                    // into this new list and binds its own adapter over it.
                    arrayList= new ArrayList<>();
                    supplierAdapter = new SupplierAdapter(context, arrayList);
                    rv_list.setAdapter(supplierAdapter);
                    no_search_product.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.GONE);
                }
            }
        });

        tvSearchProduct.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,  KeyEvent event) {
                // Only the search action is handled. Returning false leaves every action to the
                // default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = tvSearchProduct.getText().toString();
                    // With an empty query, a toast with empty text is shown and no request is
                    // made.
                    if (search.length()>0) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        rv_list.setVisibility(View.VISIBLE);
                        no_search_product.setVisibility(View.GONE);
                        getsupplier(search);
                    } else {
                        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Fetches suppliers whose name matches searchtext and replaces the list contents. The dialog is
     * not cancelable, so input is blocked until the response or failure arrives.
     */
    private void getsupplier(String searchtext) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        RetrofitInterface api = RetrofitClient.getClient().create(RetrofitInterface.class);
        // The raw search text is sent in the name field, with no trimming.
        Call<Responce_add_supiler> call = api.getsupplier(agentid,searchtext);
        call.enqueue(new Callback<Responce_add_supiler>() {
            @Override
            public void onResponse(Call<Responce_add_supiler> call, Response<Responce_add_supiler> response) {
                Log.e("DDDD", ">>>>" + response.message());
                if (response.body() != null) {
                    // Results are applied only when both the body and its result are non-null;
                    // otherwise the list keeps its previous rows.
                    if (response.body().getResult() != null) {
                        dialog.dismiss();

                        arrayList.clear();
                        // getMysupplier() is added without a null check, so it must return a list
                        // whenever result is set.
                        arrayList.addAll(response.body().getMysupplier());
                        // A new adapter is built over the same list for each response.
                        // notifyDataSetChanged then refreshes only the adapter that setAdapter has
                        // just bound.
                        supplierAdapter = new SupplierAdapter(context, arrayList);
                        rv_list.setAdapter(supplierAdapter);
                        supplierAdapter.notifyDataSetChanged();

                    }
                }
                // This runs on every response path, including HTTP errors where body() is null, so
                // the dialog never stays open after a response.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<Responce_add_supiler> call, Throwable t) {
                // Network and conversion failures end here: the user sees a toast, and the list
                // keeps its previous contents.
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
