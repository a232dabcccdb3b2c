/*
 * Plays sounds by name through one TocadorDeSom, reached through the static instancia. The name is
 * looked up in the scope's editing context, and the Som found there supplies the URL handed to the
 * player.
 */
package br.ufsc.edugraf.telis.maquina.som;

import br.ufsc.edugraf.telis.maquina.Escopo;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.MetodoTelis;
import br.ufsc.edugraf.telis.maquina.palavras.Som;
import br.ufsc.edugraf.tocadorDeSom.TocadorDeSom;
import br.ufsc.edugraf.tocadorDeSom.TocadorDeSomImpl;

import java.io.IOException;

import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

public class MediadorDeSom {

	private TocadorDeSom tocador = new TocadorDeSomImpl();
	public static MediadorDeSom instancia = new MediadorDeSom();

	MediadorDeSom() {
	}
	
	public void tocar(Escopo subEscopo, Som som) throws ExcecaoEmTelis,
			MetodoTelis, UnsupportedAudioFileException, IOException,
			LineUnavailableException {
		// Only the name is passed on, so the sound played is whatever the context holds under that
		// name.
		tocar(subEscopo, som.obterNome());
	}

	public void tocar(Escopo subEscopo, String nomeDoSom)
			throws ExcecaoEmTelis, MetodoTelis, UnsupportedAudioFileException,
			IOException, LineUnavailableException {
		// A word under that name that is not a Som raises ClassCastException. A null lookup result
		// raises ExcecaoEmTelis instead.
		Som som = (Som) subEscopo.contextoDeEdicao.obterPalavra(nomeDoSom);
		if (som == null) {
			throw new ExcecaoEmTelis("Som não encontrado: " + nomeDoSom);
		}
		tocador.tocar(som.obterURL());
	}

}
