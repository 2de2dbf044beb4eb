package data.catalog

/** A chosen attribute value as an item-search filter (a value always names its attribute). */
fun AttributeFilterKey(parentId: String?, id: String): AttributeFilterType = AttributeFilterType(parentId!!, id)
