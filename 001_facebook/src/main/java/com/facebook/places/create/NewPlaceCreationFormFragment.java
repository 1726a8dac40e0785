/*
 * Shows the new place form and turns its fields into a CreatePlaceMutation request.
 * onFragmentCreate gets the logger, query executor, task manager and error handler from the
 * injector, and it reads the last GPS fix once. onCreateView wires up field logging, the category
 * and city pickers and the submit button. Category and city choices reach the request through the
 * views' tags. A result without duplicates, or an existing place picked through the error handler,
 * ends the activity with that place's id and name. Ignored duplicate ids pile up and are sent with
 * each later attempt.
 */
package com.facebook.places.create;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.crowdsourcing.logging.PlaceCreationAnalyticsLogger;
import com.facebook.crowdsourcing.logging.PlaceCreationAnalyticsLogger.FieldType;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.FbInjector;
import com.facebook.resources.ui.FbEditText;
import com.facebook.resources.ui.FbTextView;
import com.facebook.ui.futures.TasksManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * The new place form: name, street address, zip code, category, city, "I'm currently there" and a
 * map of the device's location with a pin. Submitting creates the place on the server; the new
 * place's id, or an existing place's that the user picks instead of a duplicate, is the
 * activity's result.
 */
public class NewPlaceCreationFormFragment extends FbFragment {
  /**
   * Keys of the result intent's extras: the place id is put as a long, and the name as a string.
   */
  public static final String EXTRA_PLACE_ID = "place_id";
  public static final String EXTRA_PLACE_NAME = "place_name";

  NewPlaceCreationFormFragment$ViewContainer views;
  /**
   * Ids of duplicates the viewer chose to ignore; each create request sends a copy of the whole
   * set.
   */
  final Set<Long> ignoredDuplicatePlaceIds = new HashSet<>();
  PlaceCreationAnalyticsLogger analyticsLogger;
  String loggingContext;
  private GraphQLQueryExecutor queryExecutor;
  private TasksManager tasksManager;
  private PlaceCreationErrorHandler errorHandler;
  private Location location;

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    FbInjector injector = FbInjector.get(getActivity());
    analyticsLogger = injector.getInstance(PlaceCreationAnalyticsLogger.class);
    // A new random id each time onFragmentCreate runs, including after the fragment is recreated.
    loggingContext = UUID.randomUUID().toString();
    queryExecutor = GraphQLQueryExecutor.getInstance(injector);
    tasksManager = TasksManager.getInstance(injector);
    errorHandler = new PlaceCreationErrorHandler(getActivity(), new NewPlaceCreationFormFragment$ErrorHandlerFormDelegate(this));
    // getLastKnownLocation may return null when no GPS fix is cached; the map and the request both
    // check for that, and the request then sends null coordinates.
    location = ((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.new_place_creation_form, container, false);
    views = new NewPlaceCreationFormFragment$ViewContainer(this, root);
    // Each text field logs its edits through a focus listener that carries the field's type.
    logEdits(views.placeName, FieldType.NAME);
    logEdits(views.streetAddress, FieldType.STREET_ADDRESS);
    logEdits(views.zipCode, FieldType.ZIP_CODE);
    // Each picker shows the chosen name as the view's text and keeps the item's id as its tag,
    // which createPlace sends.
    views.categoryText.setOnClickListener(v -> pick("PlaceCategoriesQuery", R.string.place_category_prompt, views.categoryText));
    views.city.setOnClickListener(v -> pick("PlaceCitiesQuery", R.string.place_city_prompt, views.city));
    if (location != null) {
      views.mapImage.setCenter(location);
    }
    root.findViewById(R.id.place_creation_submit).setOnClickListener(v -> createPlace());
    return root;
  }

  private void logEdits(FbEditText field, FieldType fieldType) {
    field.setOnFocusChangeListener(new NewPlaceCreationFormFragment$LogTextFieldEditedListener(this, field, fieldType));
  }

  /** Loads the choices from the server and shows them; the chosen one's id is the view's tag. */
  private void pick(String queryName, int titleId, FbTextView target) {
    runQuery(queryName, new TypedGraphQlQueryString<>(queryName, PlaceCreationModels.ItemList.class), items -> {
      // The names keep the list's order, so the dialog's index which picks out the matching item's
      // id below.
      String[] names = items.items.stream().map(item -> item.name).toArray(String[]::new);
      new AlertDialog.Builder(getActivity())
          .setTitle(titleId)
          .setItems(names, (dialog, which) -> {
            target.setText(names[which]);
            target.setTag(items.items.get(which).id);
          })
          .show();
    });
  }

  private void createPlace() {
    // Every field is read at submit time, so edits made after a duplicate prompt go into the
    // retry; the ignored ids are copied into a new list for this request.
    TypedGraphQlQueryString<PlaceCreationModels.CreatePlaceResult> query =
        new TypedGraphQlQueryString<>("CreatePlaceMutation", PlaceCreationModels.CreatePlaceResult.class)
            .setParam("name", views.placeName.getText().toString())
            .setParam("street_address", views.streetAddress.getText().toString())
            .setParam("zip_code", views.zipCode.getText().toString())
            .setParam("category_id", views.categoryText.getTag())
            .setParam("city_id", views.city.getTag())
            .setParam("currently_there", views.currentlyThereCheckBox.isChecked())
            .setParam("latitude", location == null ? null : location.getLatitude())
            .setParam("longitude", location == null ? null : location.getLongitude())
            .setParam("ignored_duplicate_ids", new ArrayList<>(ignoredDuplicatePlaceIds));
    runQuery("create_place", query, result -> {
      List<PlaceCreationModels.Item> duplicates = result.duplicates;
      // A null or empty duplicates list means placeId is returned; otherwise only the first
      // duplicate is offered to the viewer.
      if (duplicates == null || duplicates.isEmpty()) {
        returnPlace(result.placeId, views.placeName.getText().toString());
      } else {
        errorHandler.handleDuplicatePlace(duplicates.get(0));
      }
    });
  }

  void retryPlaceCreation() {
    // Sends the whole form again, along with every id ignored so far.
    createPlace();
  }

  void selectExistingPlace(long placeId, String placeName) {
    returnPlace(placeId, placeName);
  }

  private void returnPlace(long placeId, String placeName) {
    // setResult must come before finish for the caller to receive the id and name.
    getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_PLACE_ID, placeId).putExtra(EXTRA_PLACE_NAME, placeName));
    getActivity().finish();
  }

  /** Runs a query off the main thread; its answer reaches the handler on the main thread. */
  private <T> void runQuery(String key, TypedGraphQlQueryString<T> query, Consumer<T> handler) {
    // key names the task in TasksManager: the pickers use their query name, and place creation
    // uses create_place.
    tasksManager.startTask(key, () -> queryExecutor.execute(GraphQLRequest.create(query)), new AbstractDisposableFutureCallback<GraphQLResult<T>>() {
      @Override
      protected void handleSuccess(GraphQLResult<T> result) {
        handler.accept(result.getData());
      }

      @Override
      protected void handleFailure(Throwable error) {
        // A failure only shows a short toast; nothing is retried and the form keeps what was
        // entered.
        Toast.makeText(getActivity(), R.string.place_creation_server_error, Toast.LENGTH_SHORT).show();
      }
    });
  }
}
