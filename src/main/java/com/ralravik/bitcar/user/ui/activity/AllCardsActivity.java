/*
 * Lists the user's cards and opens AddCardActivity or DeleteCardActivity for a result, reloading
 * the adapter whenever either one returns RESULT_OK. It reports RESULT_OK itself whenever the user
 * backs out.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.adapter.AllCardsAdapter;
import com.ralravik.bitcar.user.callbacks.CardActionListener;
import com.ralravik.bitcar.user.ui.BaseActivity;

public class AllCardsActivity extends BaseActivity implements CardActionListener {

  TextView tvTitle;


  void wallet() {
    Intent intent = new Intent(this, AddCardActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Request code 1233 identifies the add-card flow in onActivityResult; 7896 identifies
    // deletion.
    startActivityForResult(intent, 1233);
  }

  @Override
  public void onCardAction(Object action, Object cardId) {
    Intent intent = new Intent(this, DeleteCardActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // The card id travels as text made by String.valueOf, so a null id arrives as the string
    // "null".
    intent.putExtra("card_id", String.valueOf(cardId));
    startActivityForResult(intent, 7896);
  }

  public void setupViews() {
    tvTitle.setText(R.string.all_cards);
    setupRecyclerView();
  }

  private void setupRecyclerView() {
    adapter = new AllCardsAdapter(this);
    RecyclerView recyclerView = findViewById(R.id.recycler);
    recyclerView.setLayoutManager(new AllCardsLayoutManager(this, this));
    recyclerView.setAdapter(adapter);
  }

  private AllCardsAdapter adapter;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled flow leaves the list as it is; a RESULT_OK from either known request code
    // reloads it.
    if (resultCode == RESULT_OK) {
      if (requestCode == 1233) {
        adapter.refresh();
      } else if (requestCode == 7896){
        adapter.refresh();
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Set before super so the caller gets RESULT_OK whenever this screen is closed with back.
    setResult(RESULT_OK);
    super.onBackPressed();

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_all_cards);
    // setupViews uses tvTitle, so the binding must run first.
    bindViews();
    setupViews();
  }
}
