/*
 * Starts a producer by calling produceResults with the context, and wraps the returned future as a
 * DataSource whose close() cancels it.
 */
package com.facebook.imagepipeline.datasource;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.SettableProducerContext;
import com.facebook.imagepipeline.request.StreamedRequestListener;

/** Starts a producer and gives its result as a data source. */
public class ProducerToDataSourceAdapter {
  public static <T> DataSource<T> create(Producer<T> producer, SettableProducerContext producerContext,
      StreamedRequestListener listener, CallerContext callerContext, RequestContext requestContext) {
    // This data source does not release the result on close; CloseableProducerToDataSourceAdapter
    // is the variant for references.
    return FutureToDataSourceAdapter.create(producer.produceResults(producerContext));
  }
}
