/*
 * Fetches the product list once for each created view and shows it in a vertical RecyclerView.
 * onCreateView sets up the list and calls getproductlist, which opens a non-cancelable progress
 * dialog and enqueues one Retrofit call. The callback refills arrayList, binds a new MilkAdapter
 * and closes the dialog, or shows a toast on failure.
 */
package com.quavalor.prompt.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Adapter.MilkAdapter;
import com.quavalor.prompt.Model.Responce_product;
import com.quavalor.prompt.Model.model_product;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Retrofit.RetrofitInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MilkFragment extends Fragment {
    RecyclerView milk_recycle;
    Context context;
    TextView product_name;
    MilkAdapter milkAdapter;
    ArrayList<model_product> arrayList = new ArrayList<>();
    /**
     * The load and its dialog belong to the current view; onDestroyView cancels and closes them.
     */
    Call<Responce_product> call;
    ProgressDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_milk, container, false);
        // The activity context is reused later by the dialog, the adapter and the toast inside the
        // callback.
        context=getActivity();
        product_name=view.findViewById(R.id.product_name);
        milk_recycle=view.findViewById(R.id.milk_recycle);
        milk_recycle.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        milk_recycle.setLayoutManager(linearLayoutManager);
        // This call assigns call and dialog, and onDestroyView dereferences both, so the load must
        // start before the view can be destroyed.
        getproductlist();
        return view;
    }
    private void getproductlist() {
        dialog = new ProgressDialog(context);
        // Only the code closes this dialog, either in the callback or in onDestroyView.
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        call = retrofitInterface.productlist();
        call.enqueue(new Callback<Responce_product>() {
            @Override
            public void onResponse(Call<Responce_product> call, Response<Responce_product> response) {
                // A null body, as on an error status, or a missing or empty product list skips
                // binding and leaves the list empty. The dialog is still closed below.
                if(response.body()!=null) {
                    if (response.body().getProduct() != null && response.body().getProduct().size() > 0) {
                        dialog.dismiss();
                        // Clearing first keeps reloads from stacking, because arrayList outlives
                        // the view: 3 products loaded again into a rebuilt view stay 3 rather than
                        // becoming 6.
                        arrayList.clear();
                        arrayList.addAll(response.body().getProduct());
                        milkAdapter = new MilkAdapter(context,arrayList);
                        milk_recycle.setAdapter(milkAdapter);
                        milkAdapter.notifyDataSetChanged();
                    }
                }
                dialog.dismiss();
            }
            @Override
            public void onFailure(Call<Responce_product> call, Throwable t) {
                // A load cancelled with its view has nothing left to report.
                if (call.isCanceled()) return;
                dialog.dismiss();
                // Any other failure, such as a network or response conversion error, shows this
                // same message.
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Leaving or rotating the screen cancels a pending load and closes its dialog; the next view
     * loads again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling sends the pending callback to onFailure, where isCanceled suppresses the
        // toast.
        call.cancel();
        dialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
