package com.facebook.imagepipeline.datasource;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.SettableProducerContext;
import com.facebook.imagepipeline.request.StreamedRequestListener;

/** Starts a producer of references and gives its result as a data source that releases it on close. */
public class CloseableProducerToDataSourceAdapter {
  public static <T> DataSource<CloseableReference<T>> create(Producer<CloseableReference<T>> producer,
      SettableProducerContext producerContext, StreamedRequestListener listener, CallerContext callerContext,
      RequestContext requestContext) {
    return CloseableFutureToDataSourceAdapter.create(producer.produceResults(producerContext));
  }
}
