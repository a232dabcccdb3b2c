package br.ufsc.edugraf.telis.maquina;

import br.ufsc.edugraf.telis.maquina.estimulos.Estimulo;

/**
 * Normaliza um nome tirando seus acentos, como Estimulo.tirarAcentos, e passando-o para
 * minúsculas: fixarÍcone, fixarIcone e FIXARICONE são o mesmo nome.
 */
public class NormalizadorDeNomesTelis implements NormalizadorTelis {

	public String normalizarNomeDeElementoTelis(String nome) {
		return Estimulo.tirarAcentos(nome).toLowerCase();
	}

	public boolean sãoIguais(String umNome, String outroNome) {
		return normalizarNomeDeElementoTelis(umNome).equals(normalizarNomeDeElementoTelis(outroNome));
	}
}
