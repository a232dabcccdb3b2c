package elvivel.jadix.interno;

import elvivel.pichador.PainelDoPichador;
import elvivel.pichador.TipoPichador;

/**
 * Implementação simples de IFabricaDePichadores, delega a criação do
 * pichador ao painel do pichador
 * 
 * 
 */
public class FabricaDePichadores implements IFabricaDePichadores {

	/**
	 * O painel que cria os pichadores
	 */
	private final PainelDoPichador painelDoPichador;

	/**
	 * Construtor importante para inicializar o painelDoPichador
	 * 
	 * @param painelDoPichador
	 *            o paínel do pichador
	 */
	public FabricaDePichadores(PainelDoPichador painelDoPichador) {
		this.painelDoPichador = painelDoPichador;
	}

	/**
	 * Each call is delegated to the panel given to the constructor, so every pichador comes from
	 * that one panel.
	 */
	public TipoPichador criarPichador() {
		return painelDoPichador.criarPichador();
	}

}
