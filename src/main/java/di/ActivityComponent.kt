package di

import account.AccountRepository
import android.content.Context
import app.base.getActivityComponent
import app.di3.AppComponent
import app.practice.PracticeUseCase
import com.priberix.chewyforvets.ui.main.MainActivity

/**
 * The activity's component, as the views that are handed only a Context look it up.
 */
fun activityComponent(context: Context): AppComponent = context.getActivityComponent()

fun AppComponent.mainActivity(): MainActivity = getMainActivity()

/**
 * The clients list reads its users through the account repository.
 */
fun AppComponent.clientsRepository(): AccountRepository = getOrderRepository()

/**
 * The practice of the signed-in user, whose settings say whether mivelia is offered.
 */
fun AppComponent.userSession(): PracticeUseCase = getCartRepository()
