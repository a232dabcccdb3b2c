package elvivel.pichador.desenho;

import java.awt.Rectangle;

/**
 * Deve ser registrado para ser avisado quando houver alterações na camada de desenho.
 */
public interface OuvinteDePinturas {
	
	/**
	 * Quando a camada de desenho sofrer uma alteração.
	 * @param areaPintada A área do painel que teve uma alteração.
	 */
	void aoPintar(Rectangle areaPintada);
}
