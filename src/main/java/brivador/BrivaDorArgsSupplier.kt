/*
 * Factory function that builds a new BrivaDorViewModel from the stored BrivaDorArgs on every
 * invoke.
 */
package brivador

class BrivaDorArgsSupplier(private val args: BrivaDorArgs):
    () -> BrivaDorViewModel {

    override fun invoke(): BrivaDorViewModel {
        return BrivaDorViewModel(args.compoundReasons, args.otherText)
    }
}
