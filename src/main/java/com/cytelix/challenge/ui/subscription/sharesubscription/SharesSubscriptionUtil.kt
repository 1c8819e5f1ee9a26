/*
 * Offers two ways to fetch a user's purchase records, both reporting through the same
 * CompletedListener: a backend lookup by email through Retrofit, or a one-time read from Firebase
 * Realtime Database under the signed-in user's id. Both are asynchronous and call back exactly
 * once, with either onFailure or a list. The resulting list is meant to be passed to
 * PurchaseUtil.existValidPurchase.
 */
package com.cytelix.challenge.ui.subscription.sharesubscription

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object SharesSubscriptionUtil {

    interface CompletedListener {
        fun onFailure()
        fun onResponse(purchaseData: List<PurchaseData>)
    }

    /**
     * A new Retrofit adapter is built on each call.
     */
    fun getPurchases(email: String, completedListener: CompletedListener) {

        val service = SharesSubscriptionRetrofitAdapter().service
        val call = service.getPurchases(email)
        call.enqueue(object : Callback<SharesSubscriptionApiResponse> {
            override fun onFailure(call: Call<SharesSubscriptionApiResponse>, t: Throwable) {
                completedListener.onFailure()
            }

            override fun onResponse(
                call: Call<SharesSubscriptionApiResponse>,
                response: Response<SharesSubscriptionApiResponse>
            ) {
                val responseBody = response.body()
                // An error status or empty body gives a null body, which is reported as an empty
                // list through onResponse, not as a failure.
                val ownedSubscriptions = responseBody?.data?.list ?: arrayListOf()
                completedListener.onResponse(ownedSubscriptions)
            }
        })
    }

    /**
     * Reads purchaseToken/<uid> once; with no signed-in user, onFailure fires right away.
     */
    fun getPurchases(completedListener: CompletedListener) {
        val mAuth = FirebaseAuth.getInstance()
        val firebaseDatabase = FirebaseDatabase.getInstance()
        mAuth.uid?.let {
            val reference = firebaseDatabase.getReference("purchaseToken").child(it)
            reference.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    val list = arrayListOf<PurchaseData>()

                    for (ds in dataSnapshot.children) {
                        // Children that cannot be mapped to PurchaseData give null and are
                        // dropped.
                        ds.getValue(PurchaseData::class.java)?.let { from ->
                            list.add(from)
                        }
                    }
                    completedListener.onResponse(list)
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    completedListener.onFailure()
                }
            })
        } ?: kotlin.run {
            completedListener.onFailure()
        }
    }
}
