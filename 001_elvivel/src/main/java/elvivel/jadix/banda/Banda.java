package elvivel.jadix.banda;

import br.ufsc.edugraf.tocadorDeSom.TocadorDeSom;

import elvivel.jadix.excecoes.ExcecaoJadixEmTempoDeExecucao;

import java.net.URL;

public class Banda {

	private final String caminhoDoAplique;
	private final TocadorDeSom tocadorDeSom;

	protected Banda(String _caminhoDoAplique, TocadorDeSom _tocadorDeSom) {
		this.caminhoDoAplique = _caminhoDoAplique;
	this.tocadorDeSom = _tocadorDeSom;
	}

	/**
	 * Toca um arquivo de som. O caminho do som deve ser fornecido em relação ao caminho do aplique.
	 *
	 * @param caminhoDoSom - String
	 * @return this
	 */
	public Banda tocar(String caminhoDoSom) {
		// Each call plays on a new thread and returns at once. An exception from run ends only
		// that thread and never reaches the caller.
		new Thread(new TocarSom(caminhoDoSom)).start();
		return this;
	}

	class TocarSom implements Runnable {
		String caminhoDoSom;

		TocarSom(String caminho) {
			caminhoDoSom = caminho;
		}

		public void run() {
			try {
				// For example, "file:/apliques" and "sons/teste.wav" give
				// "file:/apliques/sons/teste.wav".
				tocadorDeSom.tocar(new URL(caminhoDoAplique + "/" + caminhoDoSom));
			} catch (Exception e) {
				throw new ExcecaoJadixEmTempoDeExecucao(e.getMessage());
			}
		}
	}
}
