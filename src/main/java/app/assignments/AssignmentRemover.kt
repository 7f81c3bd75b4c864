/*
 * Base for objects that remove assignments by id and type. removeAssignments hands each model to
 * removeAssignment in list order, and subclasses supply the storage, the screens and the startup
 * step.
 */
package app.assignments

import com.galvenor.fluentu.net.models.assignments.AssignmentsActionResponse

abstract class AssignmentRemover {

    open fun removeAssignments(assignments: List<AssignmentsActionResponse.RemoveAssignmentModel>) {
        for (model in assignments) {
            removeAssignment(model.id, model.type)
        }
    }

    abstract fun setAssignments(assignments: ArrayList<*>)
    abstract fun getAssignments(): ArrayList<*>?
    abstract fun createAssignmentView(position: Long): AssignmentScreen
    abstract fun createAssignmentDetail(position: Long): AssignmentScreen
    abstract fun removeAssignment(position: Long, type: String)
    abstract fun onStart()
}
