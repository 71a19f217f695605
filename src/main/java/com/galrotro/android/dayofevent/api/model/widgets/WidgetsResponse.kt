package com.galrotro.android.dayofevent.api.model.widgets

import com.google.gson.annotations.SerializedName

/**
 * The widgets shown beside an event's tickets.
 */
data class WidgetsResponse(
    @SerializedName("event_id") val eventId: String,
) {
    /** One widget beside the tickets. */
    sealed class Widget {
        /** The weather at the venue; its data may hold a rain graph. */
        data class Weather(val data: Data?) : Widget() {
            data class Data(val graph: Graph?) {
                /** Points of expected rain over time, with the axis labels and the fill colour. */
                data class Graph(
                    val data: List<GraphPoint>?,
                    @SerializedName("x_labels") val xLabels: List<Label>?,
                    @SerializedName("y_labels") val yLabels: List<Label>?,
                    @SerializedName("min_y") val minY: Float,
                    @SerializedName("max_y") val maxY: Float,
                    val colors: Colors?,
                ) {
                    data class GraphPoint(val x: Float, val y: Float, val error: Float)
                    data class Label(val label: String?, val value: Float)
                    data class Colors(val fill: String?)
                }
            }
        }
    }
}
