/*
 * ViewModel that loads a program's details, a channel's schedule and related programs from the
 * repository and exposes them, plus a network flag, to the UI as StateFlows. Each loader launches
 * a coroutine in viewModelScope that reads from the repository and writes a private
 * MutableStateFlow, while observers get read-only views. The schedule loader reads hasInternet
 * when it is called, so setHasInternet must run first to affect that request.
 */
package net.renvivex.android.bo.activity.ui.apptv.program

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.commons.data.model.Program
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.data.repo.ProgramRepositoryInterface
import net.renvivex.android.bo.activity.commons.di.HasNetWork
import net.renvivex.android.bo.activity.commons.di.Site
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates

class ProgramViewModel
    @Inject
    constructor(
        val programRepository: ProgramRepositoryInterface,
        @Site val site: String,
        @HasNetWork hasNetWork: Boolean,
    ) : ViewModel() {
        // Stays null until getProgramByUUid(uuid) finishes, and can become null again if the
        // repository's first emission is null.
        private val _programAndImages = MutableStateFlow<ProgramAndImages?>(null)
        val programAndImages = _programAndImages.asStateFlow()

        // Make sure we don't expose the internal MutableStateFlow
        // to avoid making it mutable by the instance of this class
        private val _scheduledProgramsStates = MutableStateFlow<UIStates<List<Program>>>(UIStates.IDLE)
        private val scheduledProgramsStates = _scheduledProgramsStates.asStateFlow()

        // Starts from the injected network flag and changes only through setHasInternet.
        private val _hasInternet = MutableStateFlow(hasNetWork)
        val hasInternet: StateFlow<Boolean> = _hasInternet

        private val _relatedProgramsAndImages = MutableStateFlow<List<ProgramAndImages>>(emptyList())
        private val relatedProgramsAndImages = _relatedProgramsAndImages.asStateFlow()

        fun getScheduledProgramsStates(): StateFlow<UIStates<List<Program>>> = scheduledProgramsStates

        fun getRelatedProgramsAndImages(): StateFlow<List<ProgramAndImages>> = relatedProgramsAndImages


        fun setHasInternet(hasInternet: Boolean) {
            _hasInternet.value = hasInternet
        }

         // Each emission replaces the whole list, and collection goes on for later emissions until
         // the ViewModel is cleared.
         fun getRelatedProgramsAndImagesByUuid(programId: String) {
            viewModelScope.launch {
                programRepository.getRelatedProgramsAndImages(programId).collectLatest {
                    _relatedProgramsAndImages.value = it
                }
            }
        }

        fun getProgramsSchedule(channelCode: String, channel: String) {
            viewModelScope.launch {
                // The Store key is channel while channelCode goes to the repository; with
                // hasInternet true, cached data is served and a fresh fetch is also made, and with
                // false only the cache is read.
                programRepository.getProgramsScheduleByChannelStore(site, channelCode).stream(
                    StoreRequest.cached(
                        channel, hasInternet.value
                    )
                ).collectLatest { response ->
                    when (response) {
                        is StoreResponse.Loading -> {
                            // NO-OP
                        }

                        is StoreResponse.Data -> {
                            // Loading and NoNewData leave the state unchanged, so the UI keeps the
                            // last data or IDLE.
                            _scheduledProgramsStates.value = UIStates.OnLoadData(response.value)
                        }

                        is StoreResponse.NoNewData -> {
                            // NO-OP
                        }

                        is StoreResponse.Error.Exception -> {
                            // A null exception message becomes the text "null" through toString.
                            _scheduledProgramsStates.value =
                                UIStates.OnError(response.error.message.toString())
                        }

                        is StoreResponse.Error.Message -> {
                            _scheduledProgramsStates.value = UIStates.OnError(response.message)
                        }
                    }
                }
            }
        }

        fun getProgramByUUid(uuid: String){
            viewModelScope.launch {
                // first() suspends until one value arrives and then stops collecting, so later
                // repository changes are not reflected here.
                _programAndImages.value = programRepository.getProgramByUuid(uuid).first()
            }

        }

        // Unlike the overload above, this keeps collecting and calls onResult for every non-null
        // emission, skipping nulls.
        fun getProgramByUUid(uuid: String,onResult:(ProgramAndImages)->Unit){
            viewModelScope.launch {
                programRepository.getProgramByUuid(uuid).collectLatest {
                    it?.let(onResult)

                }
            }

        }

    }
