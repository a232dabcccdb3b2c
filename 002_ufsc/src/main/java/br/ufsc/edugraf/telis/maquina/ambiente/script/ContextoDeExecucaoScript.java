/*
 * Adapts the console-error execution context to an applet: the world component is placed in the
 * applet's center, stimuli are delivered only while the applet is active, JavaScript runs through
 * AdaptadorJavaScript, and reiniciar calls matarCursor on each actor.
 */
package br.ufsc.edugraf.telis.maquina.ambiente.script;

import br.ufsc.edugraf.telis.maquina.ContextoDeEdicao;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.ambiente.autonomo.ContextoDeExecucaoComErrosNoConsole;
import br.ufsc.edugraf.telis.maquina.bidimensional.Cursor2d;
import br.ufsc.edugraf.telis.maquina.estimulos.Estimulo;
import br.ufsc.edugraf.telis.maquina.estimulos.ReceptorDeEstimulos;

import java.applet.Applet;

/** Estende um Contexto de Execução, para atender as peculiaridades dos apliques
 */
public class ContextoDeExecucaoScript extends ContextoDeExecucaoComErrosNoConsole
{
    Applet applet = null;

    public ContextoDeExecucaoScript(int largura, int altura, Applet applet, ContextoDeEdicao contextoDeEdicao) {
        super(largura, altura, contextoDeEdicao);
        this.applet = applet;
        applet.add("Center", this.obterMundo());
    }
	 
	public void estimular(ReceptorDeEstimulos receptor, Estimulo evento) {
		if(applet.isActive()){
			super.estimular(receptor, evento);
		}
	}

	public String executarJS(String script){
		if (applet == null)
			return null; 
		// Each newline in the page's answer becomes a backslash followed by n, so a two-line
		// result comes back on one line.
		return AdaptadorJavaScript.obterInstancia(applet).executar(script).replace("\n", "\\n");
	}

	public void pararSePrecisoFor(){
	}
	
	int tentativasDeConexao = 0;

	public void reiniciar() throws ExcecaoEmTelis {
		// Counting down from the last index keeps the indices still to visit valid even if
		// matarCursor removes the actor from the list.
		int i = this.obterAtores().tamanho() - 1;
		while(i >= 0){
			Cursor2d c = (Cursor2d) this.obterAtores().obterElemento(i);
			matarCursor(c);
			i--;
		}
	}

}
