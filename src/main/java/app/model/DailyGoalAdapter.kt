/*
 * Shows daily goal options in a RecyclerView, one row per model, with the frequency text, the
 * formatted points and a background that marks the chosen option. Every read of models uses !!, so
 * models must be assigned before the list asks for a count or binds a row. Each bind attaches a
 * new click listener built from the adapter, the holder and that row's model.
 */
package app.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galvenor.fluentu.R

class DailyGoalAdapter(@JvmField val itemClickListener: DailyGoalClickListener<DailyGoalModel>) : RecyclerView.Adapter<DailyGoalAdapter.ViewHolder>() {

	@JvmField var models: List<DailyGoalModel>? = null

	/**
	 * Returns the first model flagged as chosen, or null when none is. It throws if models was
	 * never set.
	 */
	fun getChosenModel(): DailyGoalModel? {
		for (model in models!!) {
			if (model.isChosen) {
				return model
			}
		}
		return null
	}

	override fun getItemCount() = models!!.size

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {

		val model = models!![position]
		holder.itemView.setOnClickListener(SelectionClickListener(this, holder, model))
		holder.frequencyView.text = model.frequency
		holder.pointsView.text = String.format(holder.itemView.context.getString(R.string.points_formatted), model.points)

		if (model.isChosen) {
			holder.itemView.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.round_top_dark)
		} else {
			holder.itemView.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.round_top_mid)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_daily_goal, parent, false)
		return ViewHolder(view)
	}

	inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

		val frequencyView: TextView = itemView.findViewById<TextView>(R.id.tvFrequency)!!
		val pointsView: TextView = itemView.findViewById<TextView>(R.id.tvPoints)!!
	}
}
