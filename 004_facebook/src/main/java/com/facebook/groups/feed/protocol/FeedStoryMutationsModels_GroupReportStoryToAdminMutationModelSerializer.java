package com.facebook.groups.feed.protocol;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes GroupReportStoryToAdminMutationModel as JSON. */
public class FeedStoryMutationsModels_GroupReportStoryToAdminMutationModelSerializer extends ModelJsonSerializer {
}
