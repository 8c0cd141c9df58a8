package com.quavalor.prompt.Activity;

import android.os.Bundle;

import com.quavalor.prompt.Model.Responce_add_supiler;
import com.quavalor.prompt.Retrofit.RetrofitInterface;

import retrofit2.Call;

/**
 * Changes one supplier: the add screen filled from the extras name, email, number and code, and
 * saved as an update of the supplier given by the extra id.
 */
public class EditSuplierActivity extends AddSuplierActivity {
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super builds the views and the save handler first, so the fields exist here. The title
        // set by super is overwritten.
        super.onCreate(savedInstanceState);
        tvTitle.setText("Edit Supplier");
        // Null when the extra is absent. An absent text extra leaves its field empty.
        id = getIntent().getStringExtra("id");
        edit_code.setText(getIntent().getStringExtra("code"));
        edit_name.setText(getIntent().getStringExtra("name"));
        edit_email.setText(getIntent().getStringExtra("email"));
        edit_mbl.setText(getIntent().getStringExtra("number"));
    }

    @Override
    protected Call<Responce_add_supiler> supplierCall(RetrofitInterface api, String code, String name, String email, String mbl) {
        // The same fields as an add, preceded by the id of the supplier being changed.
        return api.updatesupplier(id, agentid, code, name, email, mbl);
    }
}
