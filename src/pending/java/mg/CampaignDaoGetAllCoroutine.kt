package mg

import campaign2.CampaignModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

// Error handler of getAll: emits the first mapped value of the DAO flow instead
class CampaignDaoGetAllCoroutine(private val dao: CampaignDao2) {
    suspend operator fun invoke(collector: FlowCollector<List<CampaignModel>>) {
        // first() cancels the DAO flow after one value, so exactly one list is emitted; a DAO flow
        // that completes empty makes first() throw NoSuchElementException.
        val mapped = CampaignFlowWrapper(dao.getAllFlow()).first()
        collector.emit(mapped)
    }
    
    // Maps every value of the wrapped flow to an empty list
    private class CampaignFlowWrapper(private val flow: Flow<Int>) : Flow<List<CampaignModel>> {
        override suspend fun collect(collector: FlowCollector<List<CampaignModel>>) {
            flow.collect(CampaignFlowMapCollector(collector))
        }
    }
    
    private class CampaignFlowMapCollector(
        private val collector: FlowCollector<List<CampaignModel>>
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // The Int is ignored; any value becomes an empty list.
            collector.emit(emptyList())
        }
    }
}
